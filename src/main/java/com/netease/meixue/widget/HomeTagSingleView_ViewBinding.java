/*
 * Sets HomeTagSingleView's mTitleText and mImageView from their ids in source, each lookup
 * required and type-checked, and sets both fields back to null on unbind.
 */
package com.netease.meixue.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * CHECKSTYLE:OFF
 */
public class HomeTagSingleView_ViewBinding<T extends HomeTagSingleView> implements Unbinder {
  protected T target;

  public HomeTagSingleView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has the wrong type, so a
    // failure here leaves mImageView unset.
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.view_home_tag_single_title, "field 'mTitleText'", TextView.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.view_home_tag_single_image, "field 'mImageView'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mImageView = null;

    this.target = null;
  }
}
