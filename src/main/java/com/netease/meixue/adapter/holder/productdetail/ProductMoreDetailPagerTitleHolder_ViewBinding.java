/*
 * Connects the two product name text views of a ProductMoreDetailPagerTitleHolder to views found
 * by id in a source, and clears them again on unbind.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerTitleHolder_ViewBinding<T extends ProductMoreDetailPagerTitleHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here instead of leaving a
    // null field behind.
    target.mTvProductZhname = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhname'", TextView.class);
    target.mTvProductEnname = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnname'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductZhname = null;
    target.mTvProductEnname = null;

    this.target = null;
  }
}
