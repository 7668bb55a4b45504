/*
 * Holds two text views of a product detail row; the binding class assigns them, since the
 * protected constructor only passes the view up.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerDetailHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_product_zhname) TextView mTvProductZhname;
    @BindView(R.id.tv_product_enname) TextView mTvProductEnname;

    protected ProductPagerDetailHolder(View itemView) {
        super(itemView);
    }
}
