/*
 * Assigns BrandView's cover image and two text views by resource ID from source and nulls them on
 * unbind. A second unbind throws, because target is already null.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowBrandHolder$BrandView_ViewBinding<T extends FollowBrandHolder.BrandView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout that lacks any of the three IDs makes binding fail.
   */
  public FollowBrandHolder$BrandView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvBrandTitle = finder.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'mTvBrandTitle'", TextView.class);
    target.mTvBrandContent = finder.findRequiredViewAsType(source, R.id.tv_brand_content, "field 'mTvBrandContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvBrandTitle = null;
    target.mTvBrandContent = null;

    this.target = null;
  }
}
