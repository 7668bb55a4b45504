/*
 * Sets RepoListLabelHolder's mLabel to the repo_category TextView when constructed, and clears it
 * on unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class RepoListLabelHolder_ViewBinding<T extends RepoListLabelHolder> implements Unbinder {
  protected T target;

  public RepoListLabelHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Throws if repo_category is missing or is not a TextView.
    target.mLabel = finder.findRequiredViewAsType(source, R.id.repo_category, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabel = null;

    this.target = null;
  }
}
