/*
 * Fills the three @BindView fields of RecommendFollowTopFragment from the inflated view, and
 * clears them again on unbind. The constructor looks up each id in source with
 * findRequiredViewAsType, which casts the view to the field's type and names the field in its
 * error if the view is missing or of another type. unbind nulls the fields and the stored target,
 * so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RecommendFollowTopFragment_ViewBinding<T extends RecommendFollowTopFragment> implements Unbinder {
  protected T target;

  public RecommendFollowTopFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rcv_recommend_follow_top, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
