/*
 * Finds the two column groups and the two author groups of a TwoRepoHolder inside the row's root
 * view. The fields are set in the constructor and cleared once in unbind.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TwoRepoHolder_ViewBinding<T extends TwoRepoHolder> implements Unbinder {
  protected T target;

  public TwoRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required: a row layout lacking any of these ids, or with a non-ViewGroup
    // at one of them, throws during binding.
    target.mLeft = finder.findRequiredViewAsType(source, R.id.vh_two_repo_l, "field 'mLeft'", ViewGroup.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.vh_two_repo_r, "field 'mRight'", ViewGroup.class);
    target.mAuthorLeft = finder.findRequiredViewAsType(source, R.id.vh_two_repo_author_l, "field 'mAuthorLeft'", ViewGroup.class);
    target.mAuthorRight = finder.findRequiredViewAsType(source, R.id.vh_two_repo_author_r, "field 'mAuthorRight'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeft = null;
    target.mRight = null;
    target.mAuthorLeft = null;
    target.mAuthorRight = null;

    this.target = null;
  }
}
