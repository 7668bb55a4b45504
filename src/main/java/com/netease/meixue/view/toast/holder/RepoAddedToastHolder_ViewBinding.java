/*
 * Looks up the repo name text and the root layout in the source view at construction, and nulls
 * both on unbind.
 */
package com.netease.meixue.view.toast.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RepoAddedToastHolder_ViewBinding<T extends RepoAddedToastHolder> implements Unbinder {
  protected T target;

  public RepoAddedToastHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so binding fails if either id is missing or has another type.
    target.tvRepoName = finder.findRequiredViewAsType(source, R.id.tv_repo_name, "field 'tvRepoName'", TextView.class);
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_toast_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRepoName = null;
    target.rlRoot = null;

    this.target = null;
  }
}
