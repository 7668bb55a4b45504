/*
 * On construction, looks up the create button in the source view and stores it on the holder,
 * failing if the view is absent; unbind clears that field and the target.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MyRepoListCreateButtonHolder_ViewBinding<T extends MyRepoListCreateButtonHolder> implements Unbinder {
  protected T target;

  public MyRepoListCreateButtonHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCreateBtn = finder.findRequiredView(source, R.id.create_repo_btn, "field 'mCreateBtn'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCreateBtn = null;

    this.target = null;
  }
}
