/*
 * Fills UserVideoListFragment's list and state view from the inflated layout, and nulls them again
 * on unbind. The constructor does both lookups, and unbind clears the fields and then the target,
 * so a second unbind throws.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class UserVideoListFragment_ViewBinding<T extends UserVideoListFragment> implements Unbinder {
  protected T target;

  public UserVideoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field when the view is absent or of
    // the wrong type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.user_videos_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.user_videos_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
