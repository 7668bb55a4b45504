/*
 * Fills the six view fields of a GoodsTopicItemHolder by id when built and sets them back to null
 * on unbind. Each lookup names its field, so a missing or wrongly typed view fails with a message
 * naming that field.
 */
package com.netease.meixue.goods.viewholder.item;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsTopicItemHolder_ViewBinding<T extends GoodsTopicItemHolder> implements Unbinder {
  protected T target;

  public GoodsTopicItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order, so the first missing id throws and the later fields stay unset.
    target.ivProduct = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", BeautyImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleState = finder.findRequiredViewAsType(source, R.id.tv_sell_state, "field 'tvSaleState'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSaleState = null;
    target.tvSize = null;

    this.target = null;
  }
}
