/*
 * Looks up a ProductView's cover image and two text views in its inflated layout. unbind nulls
 * those fields and the target, and a repeated unbind throws IllegalStateException.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DynamicProductHolder$ProductView_ViewBinding<T extends DynamicProductHolder.ProductView> implements Unbinder {
  protected T target;

  public DynamicProductHolder$ProductView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id makes the lookup throw with the field name in its message, so the product
    // layout must define all three ids.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvProductTitle = finder.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductContent = finder.findRequiredViewAsType(source, R.id.tv_product_content, "field 'mTvProductContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvProductTitle = null;
    target.mTvProductContent = null;

    this.target = null;
  }
}
