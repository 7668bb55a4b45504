/*
 * Holds a price row's title and content views. The protected constructor takes a ready view and
 * binds nothing, so both fields stay null until a binding runs.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.R;

public class ProductMoreDetailPagerPricesItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    protected ProductMoreDetailPagerPricesItemHolder(View itemView) {
        super(itemView);
    }
}
