/*
 * Fills the fragment's list and state view by id from the given source when constructed, and nulls
 * them on unbind.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class FollowTagsFragment_ViewBinding<T extends FollowTagsFragment> implements Unbinder {
  protected T target;

  public FollowTagsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the message names
    // the field.
    target.mRcvFollowTags = finder.findRequiredViewAsType(source, R.id.rcv_follow_tags, "field 'mRcvFollowTags'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvFollowTags = null;
    target.mStateView = null;

    this.target = null;
  }
}
