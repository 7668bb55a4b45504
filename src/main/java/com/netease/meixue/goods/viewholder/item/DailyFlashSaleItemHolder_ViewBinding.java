/*
 * Finds the ten child views of a flash-sale card by id and writes each into the matching field of
 * the holder. unbind nulls all ten and releases the target. itemView is not handled here, since
 * the holder sets it itself in bindView.
 */
package com.netease.meixue.goods.viewholder.item;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DailyFlashSaleItemHolder_ViewBinding<T extends DailyFlashSaleItemHolder> implements Unbinder {
  protected T target;

  public DailyFlashSaleItemHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and checked against the field's type, and a missing or mismatched
    // id fails with the quoted field name in its message.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivCover'", BeautyImageView.class);
    target.tvRecommend = finder.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvSpuName = finder.findRequiredViewAsType(source, R.id.tv_spu_name, "field 'tvSpuName'", TextView.class);
    // Ids and field names do not match one to one: tvPrice comes from tv_sale_price and tvBuyHint
    // from tv_price_hint.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = finder.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvLeftCount = finder.findRequiredViewAsType(source, R.id.tv_left_count, "field 'tvLeftCount'", TextView.class);
    target.tvBuy = finder.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBuyHint = finder.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvBuyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the views, so any holder method that reads them must not
    // run after unbind.
    target.ivCover = null;
    target.tvRecommend = null;
    target.tvSpuName = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvLeftCount = null;
    target.tvBuy = null;
    target.tvStartTime = null;
    target.tvStatus = null;
    target.tvBuyHint = null;

    this.target = null;
  }
}
