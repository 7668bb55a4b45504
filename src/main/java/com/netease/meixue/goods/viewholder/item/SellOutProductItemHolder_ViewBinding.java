/*
 * Fills the four view fields of a SellOutProductItemHolder by id when built and sets them to null
 * on unbind. Each lookup names its field, so a missing or mistyped view fails with that field in
 * the message.
 */
package com.netease.meixue.goods.viewholder.item;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SellOutProductItemHolder_ViewBinding<T extends SellOutProductItemHolder> implements Unbinder {
  protected T target;

  public SellOutProductItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProduct = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSize = null;

    this.target = null;
  }
}
