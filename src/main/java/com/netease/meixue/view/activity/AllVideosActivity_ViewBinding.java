/*
 * Looks up the pull-to-refresh frame, the list and the state view of AllVideosActivity by id and
 * stores them in its fields. On unbind it clears those fields again, and the binding holds the
 * target only until then.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AllVideosActivity_ViewBinding<T extends AllVideosActivity> implements Unbinder {
  protected T target;

  public AllVideosActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.all_videos_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.all_videos_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.all_videos_state, "field 'mStateView'", StateView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
