/*
 * Sets the title holder's TextView field on construction and clears it on unbind, keeping target
 * until then.
 */
package com.netease.meixue.adapter.holder.sku;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SkuTitleHolder_ViewBinding<T extends SkuTitleHolder> implements Unbinder {
  protected T target;

  public SkuTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_sku_title is missing or is not a TextView; the quoted field name goes into the
    // error.
    target.mTvSkuTitle = finder.findRequiredViewAsType(source, R.id.tv_sku_title, "field 'mTvSkuTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSkuTitle = null;

    this.target = null;
  }
}
