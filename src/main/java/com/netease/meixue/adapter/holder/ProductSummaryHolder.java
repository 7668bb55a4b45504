/*
 * Holds a cover and a title view for a product summary row; the constructor does not bind them, so
 * both stay null until ProductSummaryHolder_ViewBinding fills them.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class ProductSummaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;

    protected ProductSummaryHolder(View itemView) {
        super(itemView);
    }
}
