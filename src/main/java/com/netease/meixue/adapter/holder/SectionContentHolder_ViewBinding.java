/*
 * Fills the section title and filler fields of a SectionContentHolder by id and nulls both on
 * unbind. The filler is fetched untyped because its field is a plain View.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SectionContentHolder_ViewBinding<T extends SectionContentHolder> implements Unbinder {
  protected T target;

  public SectionContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSectionName = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mTvSectionName'", TextView.class);
    target.mVFilling = finder.findRequiredView(source, R.id.v_filling, "field 'mVFilling'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSectionName = null;
    target.mVFilling = null;

    this.target = null;
  }
}
