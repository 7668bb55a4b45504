/*
 * Assigns ReceivedCommentFragment's three view fields by id from the given source when
 * constructed, and sets them back to null in unbind. findRequiredViewAsType fails when a view is
 * missing or has another type, and a second unbind throws because the first one cleared target.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class ReceivedCommentFragment_ViewBinding<T extends ReceivedCommentFragment>
    implements Unbinder {
  protected T target;

  public ReceivedCommentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name is passed with each lookup so a failure can name the field that could not be
    // bound.
    target.mRcvReceivedComment = finder.findRequiredViewAsType(source, R.id.rcv_received_comment, "field 'mRcvReceivedComment'", LoadMoreRecyclerView.class);
    target.mRlCommentContentPanel = finder.findRequiredViewAsType(source, R.id.rl_comment_content_panel, "field 'mRlCommentContentPanel'", CommentInputView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvReceivedComment = null;
    target.mRlCommentContentPanel = null;
    target.mStateView = null;

    this.target = null;
  }
}
