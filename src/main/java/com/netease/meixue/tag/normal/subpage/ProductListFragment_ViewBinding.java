/*
 * Looks up the recycler view, state view and tag selector by id in the source and assigns them to
 * ProductListFragment's fields. unbind nulls all three and clears the target.
 */
package com.netease.meixue.tag.normal.subpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TagSelector;

public class ProductListFragment_ViewBinding<T extends ProductListFragment> implements Unbinder {
  protected T target;

  public ProductListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state, "field 'stateView'", StateView.class);
    target.tagSelector = finder.findRequiredViewAsType(source, R.id.tag_selector, "field 'tagSelector'", TagSelector.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stateView = null;
    target.tagSelector = null;

    this.target = null;
  }
}
