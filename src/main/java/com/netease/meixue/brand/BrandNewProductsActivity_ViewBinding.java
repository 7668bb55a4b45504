/*
 * Looks up the pull-to-refresh frame, the recycler view and the state view in the source, assigns
 * them to the activity, and clears all three on unbind. Each lookup throws, naming its field, if
 * the view is absent or of another type.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BrandNewProductsActivity_ViewBinding<T extends com.netease.meixue.brand.BrandNewProductsActivity> implements Unbinder {
  protected T target;

  public BrandNewProductsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", com.netease.meixue.view.widget.LoadMoreRecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", com.netease.meixue.view.widget.state.StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.recyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
