/*
 * Looks up the slide container, the cover pager, the indicator and the more-hint text by id, sets
 * them on the holder, and clears them in unbind.
 */
package com.netease.meixue.epoxy.product;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SlideViewGroup;

public class DetailsProductHeaderHolder_ViewBinding<T extends DetailsProductHeaderHolder> implements Unbinder {
  protected T target;

  public DetailsProductHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required; a missing id or a view of the wrong type throws while binding,
    // with the quoted field name in the message.
    target.mSlideContainer = finder.findRequiredViewAsType(source, R.id.svp_product_header_container, "field 'mSlideContainer'", SlideViewGroup.class);
    target.mVpProductCover = finder.findRequiredViewAsType(source, R.id.vp_product_cover, "field 'mVpProductCover'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TextView.class);
    target.mTvMoreHint = finder.findRequiredViewAsType(source, R.id.tv_more_hint, "field 'mTvMoreHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.mSlideContainer = null;
    target.mVpProductCover = null;
    target.mIndicator = null;
    target.mTvMoreHint = null;

    this.target = null;
  }
}
