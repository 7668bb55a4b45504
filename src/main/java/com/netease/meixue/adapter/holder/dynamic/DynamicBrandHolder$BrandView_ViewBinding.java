/*
 * Fills BrandView's mBivCover as a BeautyImageView and its two brand TextViews by id from source,
 * and nulls them on unbind.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DynamicBrandHolder$BrandView_ViewBinding<T extends DynamicBrandHolder.BrandView> implements Unbinder {
  protected T target;

  public DynamicBrandHolder$BrandView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all three views.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvBrandTitle = finder.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'mTvBrandTitle'", TextView.class);
    target.mTvBrandContent = finder.findRequiredViewAsType(source, R.id.tv_brand_content, "field 'mTvBrandContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvBrandTitle = null;
    target.mTvBrandContent = null;

    this.target = null;
  }
}
