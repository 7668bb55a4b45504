/*
 * Finds the group header's title, line and expand icon in source for a SkincareGuideGroupHolder,
 * and nulls those fields again on unbind.
 */
package com.netease.meixue.epoxy.skincare;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SkincareLine;

public class SkincareGuideGroupHolder_ViewBinding<T extends SkincareGuideGroupHolder> implements Unbinder {
  protected T target;

  public SkincareGuideGroupHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view has a different type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", SkincareLine.class);
    target.ivExpand = finder.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.line = null;
    target.ivExpand = null;

    this.target = null;
  }
}
