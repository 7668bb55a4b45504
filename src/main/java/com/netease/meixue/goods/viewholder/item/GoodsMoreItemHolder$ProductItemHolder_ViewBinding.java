/*
 * Finds the image, text and shipping views of one product half by id and writes them into the
 * ProductItemHolder's fields. unbind nulls the same seven fields and then the target.
 */
package com.netease.meixue.goods.viewholder.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsMoreItemHolder$ProductItemHolder_ViewBinding<T extends GoodsMoreItemHolder.ProductItemHolder> implements Unbinder {
  protected T target;

  public GoodsMoreItemHolder$ProductItemHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // The source is the half's own container, so the same ids can be found once for the left half
    // and once for the right half without mixing them up.
    target.ivProduct = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", BeautyImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSaleState = finder.findRequiredViewAsType(source, R.id.tv_sell_state, "field 'tvSaleState'", TextView.class);
    // tvShipping is found at iv_shipping and checked as an ImageView, matching its declared type
    // despite the prefix of its name.
    target.tvShipping = finder.findRequiredViewAsType(source, R.id.iv_shipping, "field 'tvShipping'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.tvSaleState = null;
    target.tvShipping = null;

    this.target = null;
  }
}
