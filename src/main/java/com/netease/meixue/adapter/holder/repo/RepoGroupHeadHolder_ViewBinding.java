/*
 * Sets and clears the label field of a RepoGroupHeadHolder. The constructor finds the required
 * TextView in source, and unbind nulls that field and drops the target.
 */
package com.netease.meixue.adapter.holder.repo;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RepoGroupHeadHolder_ViewBinding<T extends RepoGroupHeadHolder> implements Unbinder {
  protected T target;

  public RepoGroupHeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife throws if the view is missing or is not a TextView, and the quoted field name
    // appears in that error.
    target.mLabel = finder.findRequiredViewAsType(source, R.id.user_list_group_label, "field 'mLabel'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mLabel = null;

    this.target = null;
  }
}
