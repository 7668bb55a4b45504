/*
 * Fills UserRepoListFragment's two @BindView fields from the inflated layout and clears them on
 * unbind. The constructor does the lookups, and unbind nulls both fields and the target so it can
 * run only once.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class UserRepoListFragment_ViewBinding<T extends UserRepoListFragment> implements Unbinder {
  protected T target;

  public UserRepoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType raises an error that names the quoted field when the id is absent or
    // the view has another type.
    target.mRepoList = finder.findRequiredViewAsType(source, R.id.rv_repo_list, "field 'mRepoList'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRepoList = null;
    target.mStateView = null;

    this.target = null;
  }
}
