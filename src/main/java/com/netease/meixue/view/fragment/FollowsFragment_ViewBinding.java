/*
 * Fills the two @BindView fields of FollowsFragment from the root view in the constructor, and
 * sets them back to null in unbind.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class FollowsFragment_ViewBinding<T extends FollowsFragment> implements Unbinder {
  protected T target;

  public FollowsFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that failure.
    target.mRcvFollowUsers = finder.findRequiredViewAsType(source, R.id.rcv_fans, "field 'mRcvFollowUsers'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvFollowUsers = null;
    target.mStateView = null;

    this.target = null;
  }
}
