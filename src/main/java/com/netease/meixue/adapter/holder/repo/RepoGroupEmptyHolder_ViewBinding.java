/*
 * Assigns the empty-state label of a RepoGroupEmptyHolder from a source and nulls it again on
 * unbind.
 */
package com.netease.meixue.adapter.holder.repo;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RepoGroupEmptyHolder_ViewBinding<T extends RepoGroupEmptyHolder> implements Unbinder {
  protected T target;

  public RepoGroupEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so the item view must contain empty_label.
    target.mLabel = finder.findRequiredViewAsType(source, R.id.empty_label, "field 'mLabel'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabel = null;

    this.target = null;
  }
}
