/*
 * Looks up the brand row's cover image and its two name views by id and stores them in a
 * BrandHolder. unbind nulls those fields and releases the holder, and it may run only once.
 */
package com.netease.meixue.tag.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductAdapter$BrandHolder_ViewBinding<T extends ProductAdapter.BrandHolder> implements Unbinder {
  protected T target;

  public ProductAdapter$BrandHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here rather than during
    // bind.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvBrandZhname = finder.findRequiredViewAsType(source, R.id.tv_brand_zhname, "field 'mTvBrandZhname'", TextView.class);
    target.mTvBrandEnname = finder.findRequiredViewAsType(source, R.id.tv_brand_enname, "field 'mTvBrandEnname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvBrandZhname = null;
    target.mTvBrandEnname = null;

    this.target = null;
  }
}
