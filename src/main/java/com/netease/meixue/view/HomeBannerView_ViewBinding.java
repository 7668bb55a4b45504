/*
 * Fills HomeBannerView's container, mask, recyclerView and indicators from source by id. Every
 * lookup is required and the typed ones also cast, so a missing or wrongly typed view fails during
 * construction. unbind nulls the four fields and this.target, so a second call throws
 * IllegalStateException.
 */
package com.netease.meixue.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.widget.BannerRecyclerView;

public class HomeBannerView_ViewBinding<T extends HomeBannerView> implements Unbinder {
  protected T target;

  public HomeBannerView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredViewAsType(source, R.id.home_banner_container, "field 'container'", FrameLayout.class);
    // The mask is stored as a plain View, so no type is checked for it.
    target.mask = finder.findRequiredView(source, R.id.home_banner_mask, "field 'mask'");
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.home_banner_recyclerView, "field 'recyclerView'", BannerRecyclerView.class);
    target.indicators = finder.findRequiredViewAsType(source, R.id.home_banner_indicators, "field 'indicators'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.mask = null;
    target.recyclerView = null;
    target.indicators = null;

    this.target = null;
  }
}
