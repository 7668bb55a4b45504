/*
 * Holds a NewProductFragment and, when constructed, sets its list field from the view with id
 * rcv_new_product. unbind clears that field and then the held fragment, so a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class NewProductFragment_ViewBinding<T extends NewProductFragment> implements Unbinder {
  protected T target;

  public NewProductFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required and typed, so a missing view or one that is not a
    // LoadMoreRecyclerView makes the binding fail instead of leaving a null field.
    target.mRcvNewProduct = finder.findRequiredViewAsType(source, R.id.rcv_new_product, "field 'mRcvNewProduct'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvNewProduct = null;

    this.target = null;
  }
}
