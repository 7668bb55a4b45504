/*
 * Fills a ViewContainer's cover image and title from views found in source, and nulls them again
 * in unbind.
 */
package com.netease.meixue.epoxy.skincare;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SkincareGuideChildHolder$ViewContainer_ViewBinding<T extends SkincareGuideChildHolder.ViewContainer> implements Unbinder {
  protected T target;

  public SkincareGuideChildHolder$ViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if iv_cover or tv_title is missing from source or has another
    // type.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvTitle = null;

    this.target = null;
  }
}
