/*
 * Finds the left and right containers of a two-product row and stores them in the holder; unbind
 * clears both fields and then the target.
 */
package com.netease.meixue.goods.viewholder.item;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class GoodsMoreItemHolder_ViewBinding<T extends GoodsMoreItemHolder> implements Unbinder {
  protected T target;

  public GoodsMoreItemHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // A plain required lookup without a type check is enough here, because both fields are
    // declared as View.
    target.itemViewLeft = finder.findRequiredView(source, R.id.layout_left, "field 'itemViewLeft'");
    target.itemViewRight = finder.findRequiredView(source, R.id.layout_right, "field 'itemViewRight'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemViewLeft = null;
    target.itemViewRight = null;

    this.target = null;
  }
}
