/*
 * Butter Knife binding for SearchUserFragment: the constructor finds the list and state views in
 * source by id and writes them into the fragment's fields, and unbind sets those fields and the
 * stored target back to null.
 */
package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

// Generated code from Butter Knife. Do not modify!
public class SearchUserFragment_ViewBinding<T extends SearchUserFragment> implements Unbinder {
  protected T target;

  public SearchUserFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mRcvSearchUserResult = finder.findRequiredViewAsType(source, R.id.rcv_search_user_result, "field 'mRcvSearchUserResult'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvSearchUserResult = null;
    target.mStateView = null;

    this.target = null;
  }
}
