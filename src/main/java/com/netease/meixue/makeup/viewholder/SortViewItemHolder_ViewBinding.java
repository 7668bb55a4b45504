/*
 * Looks up the SortSelectorView of a SortViewItemHolder from the source, and clears it on unbind.
 */
package com.netease.meixue.makeup.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SortSelectorView;

public class SortViewItemHolder_ViewBinding<T extends SortViewItemHolder> implements Unbinder {
  protected T target;

  public SortViewItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails, naming sortView, if R.id.sort_view is missing or is not a SortSelectorView.
    target.sortView = finder.findRequiredViewAsType(source, R.id.sort_view, "field 'sortView'", SortSelectorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the next one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortView = null;

    this.target = null;
  }
}
