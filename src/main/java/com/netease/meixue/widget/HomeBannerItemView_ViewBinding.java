/*
 * Sets HomeBannerItemView.imageView to the BeautyImageView found under R.id.home_banner_image, and
 * sets it back to null on unbind.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * CHECKSTYLE:OFF
 */
public class HomeBannerItemView_ViewBinding<T extends HomeBannerItemView> implements Unbinder {
  protected T target;

  public HomeBannerItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a BeautyImageView.
    target.imageView = finder.findRequiredViewAsType(source, R.id.home_banner_image, "field 'imageView'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
