/*
 * Sets the holder's TextView field on construction and clears it on unbind. It keeps target so
 * that unbind knows which holder to reset.
 */
package com.netease.meixue.adapter.holder.sku;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NoReviewedSkuHolder_ViewBinding<T extends NoReviewedSkuHolder> implements Unbinder {
  protected T target;

  public NoReviewedSkuHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_noreview_sku is missing or is not a TextView; the quoted
    // field name goes into that error.
    target.mTvNoreviewSku = finder.findRequiredViewAsType(source, R.id.tv_noreview_sku, "field 'mTvNoreviewSku'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNoreviewSku = null;

    this.target = null;
  }
}
