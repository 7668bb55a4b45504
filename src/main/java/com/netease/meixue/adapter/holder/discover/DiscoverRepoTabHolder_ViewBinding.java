/*
 * Finds the repo tab holder's nested RecyclerView by id in source, requiring it to exist with that
 * type, and assigns it. unbind clears the field and the stored target.
 */
package com.netease.meixue.adapter.holder.discover;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public class DiscoverRepoTabHolder_ViewBinding<T extends DiscoverRepoTabHolder> implements Unbinder {
  protected T target;

  public DiscoverRepoTabHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_discover_hot_tags, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;

    this.target = null;
  }
}
