/*
 * Fills SkincareLine's circle field and its three gradient line fields by id and type from the
 * source view. unbind() sets all four fields and the stored target to null.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.widget.CircleView;
import com.netease.meixue.widget.GradientVerticalLine;

public class SkincareLine_ViewBinding<T extends SkincareLine> implements Unbinder {
  protected T target;

  public SkincareLine_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested class. The quoted
    // text names the field in that failure.
    target.middleCircle = finder.findRequiredViewAsType(source, R.id.middle_circle, "field 'middleCircle'", CircleView.class);
    target.middleLine = finder.findRequiredViewAsType(source, R.id.middle_line, "field 'middleLine'", GradientVerticalLine.class);
    target.topLine = finder.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", GradientVerticalLine.class);
    target.bottomLine = finder.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", GradientVerticalLine.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.middleCircle = null;
    target.middleLine = null;
    target.topLine = null;
    target.bottomLine = null;

    this.target = null;
  }
}
