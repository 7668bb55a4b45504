/*
 * Looks up the title and content TextViews of a no-border item holder when constructed, and sets
 * them back to null on unbind.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerNormalItemNoBorderHolder_ViewBinding<T extends ProductMoreDetailPagerNormalItemNoBorderHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerNormalItemNoBorderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a missing id or a mismatched type fails here instead of leaving
    // a null field.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call drops the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;

    this.target = null;
  }
}
