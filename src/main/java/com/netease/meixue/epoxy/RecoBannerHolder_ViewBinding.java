/*
 * Fills the pager and indicator fields of RecoBannerHolder from the source by resource id and
 * clears them again on unbind. Each findRequiredViewAsType call throws when its view is missing or
 * has the wrong class.
 */
package com.netease.meixue.epoxy;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BannerViewPager;

public class RecoBannerHolder_ViewBinding<T extends RecoBannerHolder> implements Unbinder {
  protected T target;

  public RecoBannerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vh_reco_banner_pager, "field 'mViewPager'", BannerViewPager.class);
    target.mIndicators = finder.findRequiredViewAsType(source, R.id.vh_reco_banner_indicators, "field 'mIndicators'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicators = null;

    this.target = null;
  }
}
