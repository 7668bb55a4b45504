/*
 * Fills the name field of a SkuNoteHolder by id and clears it on unbind. unbind works only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SkuNoteHolder_ViewBinding<T extends SkuNoteHolder> implements Unbinder {
  protected T target;

  public SkuNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSkuName = finder.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'mTvSkuName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSkuName = null;

    this.target = null;
  }
}
