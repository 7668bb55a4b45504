/*
 * A RecyclerView.ViewHolder with four views, each found by the id on its @BindView annotation; the
 * fields stay null until a ButterKnife binding runs against itemView.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerPriceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;

    @BindView(R.id.iv_currency)
    ImageView mIvCurrency;

    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;

    @BindView(R.id.exchange_hint)
    TextView mExchangeHint;

    /**
     * The constructor is protected, so only subclasses and classes in this package can create the
     * holder.
     */
    protected ProductPagerPriceHolder(View itemView) {
        super(itemView);
    }
}
