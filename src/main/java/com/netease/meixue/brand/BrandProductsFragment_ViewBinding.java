/*
 * Binds a BrandProductsFragment's recycler view and state view by resource id on construction, and
 * clears both references on unbind.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import butterknife.internal.Finder;

public class BrandProductsFragment_ViewBinding<T extends BrandProductsFragment> implements Unbinder {
  protected T target;

  public BrandProductsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
