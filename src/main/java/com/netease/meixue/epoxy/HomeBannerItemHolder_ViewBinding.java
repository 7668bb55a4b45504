/*
 * Looks up the banner image view by id in the source view, stores it in the holder's imageView,
 * and clears it again on unbind.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeBannerItemHolder_ViewBinding<T extends HomeBannerItemHolder> implements Unbinder {
  protected T target;

  public HomeBannerItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.home_banner_image, "field 'imageView'", BeautyImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
