/*
 * Assigns ReceivedMentionFragment's list and state view by id from the given source when
 * constructed, and sets them back to null in unbind. A missing or wrongly typed view makes
 * findRequiredViewAsType fail, and calling unbind twice throws.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class ReceivedMentionFragment_ViewBinding<T extends ReceivedMentionFragment>
    implements Unbinder {
  protected T target;

  public ReceivedMentionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvMention = finder.findRequiredViewAsType(source, R.id.rcv_received_mention, "field 'mRcvMention'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvMention = null;
    target.mStateView = null;

    this.target = null;
  }
}
