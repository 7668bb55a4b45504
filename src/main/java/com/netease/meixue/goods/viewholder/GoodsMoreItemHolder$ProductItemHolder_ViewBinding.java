/*
 * Binding for one half-row ProductItemHolder: the constructor looks up six views by id and stores
 * them in the holder, and unbind sets them back to null.
 */
package com.netease.meixue.goods.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsMoreItemHolder$ProductItemHolder_ViewBinding<T extends GoodsMoreItemHolder.ProductItemHolder> implements Unbinder {
  protected T target;

  public GoodsMoreItemHolder$ProductItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProduct = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", BeautyImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The field name and the resource id differ here: tvSaleState is bound to tv_sell_state.
    target.tvSaleState = finder.findRequiredViewAsType(source, R.id.tv_sell_state, "field 'tvSaleState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSize = null;
    target.tvSaleState = null;

    this.target = null;
  }
}
