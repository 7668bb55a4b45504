/*
 * The constructor performs all three lookups in one go and writes them into the fragment, and the
 * returned object keeps the fragment until unbind().
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Assigns the fragment's view fields by resource id, and sets them back to null when unbind() is
 * called.
 */
public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
  protected T target;

  public VideoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the inflated layout or the view has
    // another type; the quoted field name is used only in that error message.
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mVideoList = finder.findRequiredViewAsType(source, R.id.video_list, "field 'mVideoList'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first call set target to null at the end of this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateView = null;
    target.mPtrFrameLayout = null;
    target.mVideoList = null;

    this.target = null;
  }
}
