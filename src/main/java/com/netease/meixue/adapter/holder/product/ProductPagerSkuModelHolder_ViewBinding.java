/*
 * Sets the nested RecyclerView of a ProductPagerSkuModelHolder from the source and clears it on
 * unbind. The lookup throws if the id is missing or its view is not a RecyclerView. unbind nulls
 * target last, so calling it twice throws.
 */
package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerSkuModelHolder_ViewBinding<T extends ProductPagerSkuModelHolder> implements Unbinder {
  protected T target;

  public ProductPagerSkuModelHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRvSkuSelector = finder.findRequiredViewAsType(source, R.id.rv_sku_selector, "field 'mRvSkuSelector'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSkuSelector = null;

    this.target = null;
  }
}
