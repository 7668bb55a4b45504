/*
 * Looks up the pull-to-refresh frame, recycler view and state view of a BrandReposActivity by
 * resource id on construction, and nulls those fields on unbind.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Finder;

public class BrandReposActivity_ViewBinding<T extends BrandReposActivity> implements Unbinder {
  protected T target;

  public BrandReposActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, so the layout must
    // supply all three views.
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.recyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
