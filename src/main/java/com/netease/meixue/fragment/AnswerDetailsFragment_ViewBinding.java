/*
 * Looks up the answer details list, the state view and the top author view in source by id and
 * puts them into the target fragment's fields. unbind sets those fields and the target back to
 * null.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.AnswerDetailAuthorView;
import com.netease.meixue.view.TopViewRevealRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class AnswerDetailsFragment_ViewBinding<T extends AnswerDetailsFragment> implements Unbinder {
  protected T target;

  public AnswerDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.answer_details_list, "field 'mRecyclerView'", TopViewRevealRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.answer_details_state, "field 'mStateView'", StateView.class);
    target.mTopAuthorView = finder.findRequiredViewAsType(source, R.id.answer_details_author_layout, "field 'mTopAuthorView'", AnswerDetailAuthorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mStateView = null;
    target.mTopAuthorView = null;

    this.target = null;
  }
}
