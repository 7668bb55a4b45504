package com.netease.meixue.search.resultpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

/**
 * Binds the result list and state view from the inflated layout. Unbinding nulls both and the
 * target, so calling unbind() a second time throws IllegalStateException.
 */
public class SearchUserFragment_ViewBinding<T extends SearchUserFragment> implements Unbinder {
  protected T target;

  public SearchUserFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvSearchUserResult = finder.findRequiredViewAsType(source, R.id.rcv_search_user_result, "field 'mRcvSearchUserResult'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvSearchUserResult = null;
    target.mStateView = null;

    this.target = null;
  }
}
