/*
 * Sets the holder's TextView field on construction and clears it on unbind. It keeps target so
 * that unbind knows which holder to reset.
 */
package com.netease.meixue.adapter.holder.sku;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ReviewedSkuHolder_ViewBinding<T extends ReviewedSkuHolder> implements Unbinder {
  protected T target;

  public ReviewedSkuHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_review_sku is missing or is not a TextView; the quoted
    // field name goes into that error.
    target.mTvReviewSku = finder.findRequiredViewAsType(source, R.id.tv_review_sku, "field 'mTvReviewSku'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReviewSku = null;

    this.target = null;
  }
}
