/*
 * Fills the section title field of a SkuSectionHolder by id and clears it on unbind. unbind works
 * only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SkuSectionHolder_ViewBinding<T extends SkuSectionHolder> implements Unbinder {
  protected T target;

  public SkuSectionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSectionName = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mTvSectionName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSectionName = null;

    this.target = null;
  }
}
