/*
 * Finds the reorder list in the given source and stores it in the activity's mRecyclerView; unbind
 * nulls that field and its own target.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ReorderContentActivity_ViewBinding<T extends ReorderContentActivity> implements Unbinder {
  protected T target;

  public ReorderContentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.reorder_content_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
