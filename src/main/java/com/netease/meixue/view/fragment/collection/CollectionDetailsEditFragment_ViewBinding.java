/*
 * The constructor fills the fragment's recyclerView from the rv_content view. unbind clears that
 * field again.
 */
package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class CollectionDetailsEditFragment_ViewBinding<T extends CollectionDetailsEditFragment> implements Unbinder {
  protected T target;

  public CollectionDetailsEditFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
