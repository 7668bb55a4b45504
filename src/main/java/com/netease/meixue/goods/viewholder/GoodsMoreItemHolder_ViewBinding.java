/*
 * Finds the left and right item views for a GoodsMoreItemHolder and clears them again on unbind.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class GoodsMoreItemHolder_ViewBinding<T extends GoodsMoreItemHolder> implements Unbinder {
  protected T target;

  public GoodsMoreItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the layout lacks either id.
    target.itemViewLeft = finder.findRequiredView(source, R.id.layout_left, "field 'itemViewLeft'");
    target.itemViewRight = finder.findRequiredView(source, R.id.layout_right, "field 'itemViewRight'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemViewLeft = null;
    target.itemViewRight = null;

    this.target = null;
  }
}
