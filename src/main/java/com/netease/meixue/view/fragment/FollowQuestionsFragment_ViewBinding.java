/*
 * Fills the fragment's RecyclerView and state view by id from the given source when constructed,
 * and nulls both on unbind.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class FollowQuestionsFragment_ViewBinding<T extends FollowQuestionsFragment> implements Unbinder {
  protected T target;

  public FollowQuestionsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the message names
    // the field.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.follow_questions_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.follow_questions_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
