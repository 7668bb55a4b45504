/*
 * Connects a ProductPagerTagHolder to the tag flow layout and product detail container found in a
 * view tree, and later clears those references. Call unbind only once, after the constructor has
 * run.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class ProductPagerTagHolder_ViewBinding<T extends ProductPagerTagHolder> implements Unbinder {
  protected T target;

  public ProductPagerTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFlTag = finder.findRequiredViewAsType(source, R.id.fl_tag, "field 'mFlTag'", TagFlowLayout.class);
    target.mRlProductDetail = finder.findRequiredViewAsType(source, R.id.rl_product_detail, "field 'mRlProductDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlTag = null;
    target.mRlProductDetail = null;

    this.target = null;
  }
}
