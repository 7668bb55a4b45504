/*
 * Binds both TextViews of a ProductPagerShowDetailHolder from the source and clears them on
 * unbind. Both lookups are required, so a missing id or a view that is not a TextView throws
 * during construction. unbind nulls target last, which makes any second call throw.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerShowDetailHolder_ViewBinding<T extends ProductPagerShowDetailHolder> implements Unbinder {
  protected T target;

  public ProductPagerShowDetailHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProductDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mDummybtnShowDetail = finder.findRequiredViewAsType(source, R.id.dummybtn_show_detail, "field 'mDummybtnShowDetail'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductDesc = null;
    target.mDummybtnShowDetail = null;

    this.target = null;
  }
}
