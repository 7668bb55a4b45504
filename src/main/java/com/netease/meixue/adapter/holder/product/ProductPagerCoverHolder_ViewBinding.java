/*
 * Fills the five view fields of a ProductPagerCoverHolder when constructed and nulls them on
 * unbind; target is both the holder reference and the sign that the binding is live.
 */
package com.netease.meixue.adapter.holder.product;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CircleIndicator;

public class ProductPagerCoverHolder_ViewBinding<T extends ProductPagerCoverHolder> implements Unbinder {
  protected T target;

  public ProductPagerCoverHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class throws here, so the layout must keep all five ids
    // with these types.
    target.mIvCoverBackground = finder.findRequiredViewAsType(source, R.id.iv_cover_background, "field 'mIvCoverBackground'", ImageView.class);
    target.mVpProductCover = finder.findRequiredViewAsType(source, R.id.vp_product_cover, "field 'mVpProductCover'", ViewPager.class);
    target.mRlCoverContainer = finder.findRequiredViewAsType(source, R.id.rl_cover_container, "field 'mRlCoverContainer'", RelativeLayout.class);
    target.mRlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCoverBackground = null;
    target.mVpProductCover = null;
    target.mRlCoverContainer = null;
    target.mRlContainer = null;
    target.mIndicator = null;

    // Dropping the holder reference means this binding no longer keeps the holder reachable.
    this.target = null;
  }
}
