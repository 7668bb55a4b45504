/*
 * Looks up BestMatchHolder's two RecyclerViews by id in the constructor and nulls them in unbind,
 * after which target is cleared.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class BestMatchHolder_ViewBinding<T extends BestMatchHolder> implements Unbinder {
  protected T target;

  public BestMatchHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found is not a RecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tags = finder.findRequiredViewAsType(source, R.id.recycler_view_tags, "field 'tags'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tags = null;

    this.target = null;
  }
}
