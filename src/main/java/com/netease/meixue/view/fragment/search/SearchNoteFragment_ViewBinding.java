/*
 * Assigns SearchNoteFragment's result list and StateView from the inflated layout. unbind nulls
 * both fields, and a second unbind throws because target is already null.
 */
package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class SearchNoteFragment_ViewBinding<T extends SearchNoteFragment> implements Unbinder {
  protected T target;

  public SearchNoteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view is not a
    // LoadMoreRecyclerView.
    target.mRcvSearchNoteResult = finder.findRequiredViewAsType(source, R.id.rcv_search_note_result, "field 'mRcvSearchNoteResult'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvSearchNoteResult = null;
    target.mStateView = null;

    this.target = null;
  }
}
