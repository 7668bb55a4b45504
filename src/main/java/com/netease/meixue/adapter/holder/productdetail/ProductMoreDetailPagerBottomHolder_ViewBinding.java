/*
 * Sets and later clears the single report text field of a ProductMoreDetailPagerBottomHolder.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductMoreDetailPagerBottomHolder_ViewBinding<T extends ProductMoreDetailPagerBottomHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerBottomHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if tv_product_report is absent from the source view or is not a TextView.
    target.mTvProductReport = finder.findRequiredViewAsType(source, R.id.tv_product_report, "field 'mTvProductReport'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductReport = null;

    this.target = null;
  }
}
