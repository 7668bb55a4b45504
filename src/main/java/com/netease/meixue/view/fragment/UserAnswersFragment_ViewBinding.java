/*
 * Finds the state view and the answers list inside source and stores them in the fragment's
 * fields; findRequiredViewAsType throws if either view is missing or of the wrong type. unbind
 * nulls both fields and then target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class UserAnswersFragment_ViewBinding<T extends UserAnswersFragment> implements Unbinder {
  protected T target;

  public UserAnswersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mStateView = finder.findRequiredViewAsType(source, R.id.user_answers_state, "field 'mStateView'", StateView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.user_answers_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
