/*
 * A RecyclerView.ViewHolder holding a TextView and a LinearLayout, both filled by ButterKnife from
 * their @BindView ids. The constructor sets neither, so both are null until bound.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerSkuColorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_product_color)
    TextView mTvProductColor;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    protected ProductPagerSkuColorHolder(View itemView) {
        super(itemView);
    }
}
