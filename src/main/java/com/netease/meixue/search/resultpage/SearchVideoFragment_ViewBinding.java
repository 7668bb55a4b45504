package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the pull-to-refresh frame, the result list and the state view from the inflated layout.
 * Unbinding nulls all three and the target, so a second unbind() throws IllegalStateException.
 */
public class SearchVideoFragment_ViewBinding<T extends SearchVideoFragment> implements Unbinder {
  protected T target;

  public SearchVideoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rcv_search_repo_result, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ptrFrameLayout = null;
    target.recyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
