/*
 * Holds a ProductDataFragment and, when constructed, sets its list field from the view with id
 * rcv_product_moredetail. unbind clears that field and then the held fragment, so a second unbind
 * throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductDataFragment_ViewBinding<T extends ProductDataFragment> implements Unbinder {
  protected T target;

  public ProductDataFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required and typed, so a missing view or one that is not a RecyclerView makes
    // the binding fail.
    target.mRcvProductMoredetail = finder.findRequiredViewAsType(source, R.id.rcv_product_moredetail, "field 'mRcvProductMoredetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvProductMoredetail = null;

    this.target = null;
  }
}
