/*
 * Binds the four views of a ProductPagerPriceHolder by id and releases them on unbind. The
 * constructor keeps the holder as target and assigns each field. unbind clears the same fields and
 * then target, so an instance can unbind only once.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerPriceHolder_ViewBinding<T extends ProductPagerPriceHolder> implements Unbinder {
  protected T target;

  public ProductPagerPriceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing view or a view of the wrong type throws, and the fields
    // after it are never assigned.
    target.mTvProductPrice = finder.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mIvCurrency = finder.findRequiredViewAsType(source, R.id.iv_currency, "field 'mIvCurrency'", ImageView.class);
    target.mRlPrice = finder.findRequiredViewAsType(source, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    target.mExchangeHint = finder.findRequiredViewAsType(source, R.id.exchange_hint, "field 'mExchangeHint'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target also serves as the unbound flag: null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductPrice = null;
    target.mIvCurrency = null;
    target.mRlPrice = null;
    target.mExchangeHint = null;

    this.target = null;
  }
}
