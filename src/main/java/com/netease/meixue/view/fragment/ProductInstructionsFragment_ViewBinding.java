/*
 * Holds a ProductInstructionsFragment and, when constructed, sets its pull-refresh root and its
 * list from the views with ids root and rcv_product_moredetail. unbind clears both fields and then
 * the held fragment, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.pullrefreshview.PullRefreshLayout;

public class ProductInstructionsFragment_ViewBinding<T extends ProductInstructionsFragment> implements Unbinder {
  protected T target;

  public ProductInstructionsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required and typed, so a missing view or one of the wrong class makes the
    // binding fail instead of leaving a null field.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", PullRefreshLayout.class);
    target.mRcvProductMoredetail = finder.findRequiredViewAsType(source, R.id.rcv_product_moredetail, "field 'mRcvProductMoredetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.mRcvProductMoredetail = null;

    this.target = null;
  }
}
