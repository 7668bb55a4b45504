/*
 * A RecyclerView.ViewHolder with two TextViews, mTvProductDesc and mDummybtnShowDetail.
 * ButterKnife fills both from their @BindView ids, and they are null until that binding runs.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerShowDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;

    @BindView(R.id.dummybtn_show_detail)
    TextView mDummybtnShowDetail;

    protected ProductPagerShowDetailHolder(View itemView) {
        super(itemView);
    }
}
