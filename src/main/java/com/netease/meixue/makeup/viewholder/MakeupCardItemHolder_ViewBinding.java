/*
 * Sets the left and right card containers of a MakeupCardItemHolder from the source view, and
 * nulls them on unbind.
 */
package com.netease.meixue.makeup.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MakeupCardItemHolder_ViewBinding<T extends MakeupCardItemHolder> implements Unbinder {
  protected T target;

  public MakeupCardItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails, naming the field, if either id is missing.
    target.itemViewLeft = finder.findRequiredView(source, R.id.layout_left, "field 'itemViewLeft'");
    target.itemViewRight = finder.findRequiredView(source, R.id.layout_right, "field 'itemViewRight'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemViewLeft = null;
    target.itemViewRight = null;

    this.target = null;
  }
}
