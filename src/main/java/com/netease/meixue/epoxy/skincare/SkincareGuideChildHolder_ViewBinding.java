/*
 * Finds the row's line and its left and right halves in source for a SkincareGuideChildHolder, and
 * nulls those fields on unbind.
 */
package com.netease.meixue.epoxy.skincare;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SkincareLine;

public class SkincareGuideChildHolder_ViewBinding<T extends SkincareGuideChildHolder> implements Unbinder {
  protected T target;

  public SkincareGuideChildHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view is not of the given type.
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", SkincareLine.class);
    target.left = finder.findRequiredViewAsType(source, R.id.ll_left, "field 'left'", ViewGroup.class);
    target.right = finder.findRequiredViewAsType(source, R.id.ll_right, "field 'right'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line = null;
    target.left = null;
    target.right = null;

    this.target = null;
  }
}
