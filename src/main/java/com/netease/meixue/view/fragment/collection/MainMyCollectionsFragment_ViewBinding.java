/*
 * Sets the fragment's stateView, ptrFrameLayout and recyclerView from the layout when built, and
 * sets them back to null on unbind.
 */
package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainMyCollectionsFragment_ViewBinding<T extends MainMyCollectionsFragment> implements Unbinder {
  protected T target;

  public MainMyCollectionsFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mistyped id fails here rather than at
    // first use.
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rcv_home_personal_note, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateView = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
