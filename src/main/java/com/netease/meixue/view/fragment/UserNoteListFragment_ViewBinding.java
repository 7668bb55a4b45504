/*
 * Looks up the swipe refresh layout, the load-more note list and the state view in source by id
 * and stores them in the target. unbind nulls those three fields and then drops the target
 * reference.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class UserNoteListFragment_ViewBinding<T extends UserNoteListFragment> implements Unbinder {
  protected T target;

  public UserNoteListFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoteList = finder.findRequiredViewAsType(source, R.id.rv_note_list, "field 'mNoteList'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mNoteList = null;
    target.mStateView = null;

    this.target = null;
  }
}
