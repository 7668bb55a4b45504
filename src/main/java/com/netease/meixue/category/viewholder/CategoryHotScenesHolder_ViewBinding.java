/*
 * Assigns the scenes holder's RecyclerView from the source and clears it again on unbind.
 */
package com.netease.meixue.category.viewholder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CategoryHotScenesHolder_ViewBinding<T extends CategoryHotScenesHolder> implements Unbinder {
  protected T target;

  public CategoryHotScenesHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if R.id.recycler_view is missing or is not a RecyclerView, and names rvContent in the
    // message.
    target.rvContent = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;

    this.target = null;
  }
}
