/*
 * Assigns a HomeBannerHolder's pager and indicator views from the source view as soon as it is
 * constructed, and nulls both on unbind. The stored target records whether the bindings are still
 * live.
 */
package com.netease.meixue.epoxy;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BannerViewPager;

public class HomeBannerHolder_ViewBinding<T extends HomeBannerHolder> implements Unbinder {
  protected T target;

  public HomeBannerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vh_home_banner_pager, "field 'mViewPager'", BannerViewPager.class);
    target.mIndicators = finder.findRequiredViewAsType(source, R.id.vh_home_banner_indicators, "field 'mIndicators'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind sets this.target to null as its last step, so a second call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicators = null;

    this.target = null;
  }
}
