/*
 * Sets the pager and the indicator container of HomeRecoBannerHolder from their ids in the source
 * view, cast to their declared types, and unbind nulls both fields. A missing id fails at bind
 * time. Calling unbind a second time throws, because target has already been cleared.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BannerViewPager;

public class HomeRecoBannerHolder_ViewBinding<T extends HomeRecoBannerHolder> implements Unbinder {
    protected T target;

    public HomeRecoBannerHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mViewPager = finder.findRequiredViewAsType(source, R.id.home_reco_banner_pager, "field 'mViewPager'", BannerViewPager.class);
        target.mIndicatorsContainer = finder.findRequiredViewAsType(source, R.id.home_reco_banner_indicators, "field 'mIndicatorsContainer'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicatorsContainer = null;

    this.target = null;
  }
}
