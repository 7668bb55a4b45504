/*
 * Fills mTvProductColor and mLlRoot of a ProductPagerSkuColorHolder from the source by id and
 * clears them on unbind. A missing view, or one of another type, throws in the constructor. unbind
 * sets target to null last, so a repeated call throws IllegalStateException.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerSkuColorHolder_ViewBinding<T extends ProductPagerSkuColorHolder> implements Unbinder {
  protected T target;

  public ProductPagerSkuColorHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvProductColor = finder.findRequiredViewAsType(source, R.id.tv_product_color, "field 'mTvProductColor'", TextView.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductColor = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
