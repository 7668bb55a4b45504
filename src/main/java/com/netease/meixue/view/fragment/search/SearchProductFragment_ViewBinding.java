/*
 * Assigns SearchProductFragment's list, banner and hint text from the inflated layout and routes
 * banner clicks to addProduct. unbind removes the listener and nulls every field, and a second
 * unbind throws.
 */
package com.netease.meixue.view.fragment.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class SearchProductFragment_ViewBinding<T extends SearchProductFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the banner's click listener.
   */
  private View addProductView;

  public SearchProductFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvSearchProductResult = finder.findRequiredViewAsType(source, R.id.rcv_search_product_result, "field 'mRcvSearchProductResult'", LoadMoreRecyclerView.class);
    // One required lookup serves both the mFlAddProduct field and the click handler; castView then
    // checks that the view is a FrameLayout.
    addProductView = finder.findRequiredView(source, R.id.fl_add_product, "field 'mFlAddProduct' and method 'addProduct'");
    target.mFlAddProduct = finder.castView(addProductView, R.id.fl_add_product, "field 'mFlAddProduct'", FrameLayout.class);
    ((View)addProductView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addProduct(view);
      }
    });
    target.mTvAddProduct = finder.findRequiredViewAsType(source, R.id.search_add_product, "field 'mTvAddProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvSearchProductResult = null;
    target.mFlAddProduct = null;
    target.mTvAddProduct = null;

    // The listener is removed before the reference is dropped, so the banner stops calling into
    // the fragment.
    addProductView.setOnClickListener(null);
    addProductView = null;

    this.target = null;
  }
}
