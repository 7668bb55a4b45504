/*
 * Binds the recycler view and state view of a TagVideoListFragment on construction and clears them
 * on unbind.
 */
package com.netease.meixue.tag.normal.subpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class TagVideoListFragment_ViewBinding<T extends TagVideoListFragment> implements Unbinder {
  protected T target;

  public TagVideoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
