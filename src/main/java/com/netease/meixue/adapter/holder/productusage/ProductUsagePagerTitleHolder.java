/*
 * Shows a product's two names at the top of the usage pager, reusing the more-detail title layout;
 * bindDetail fills the zhName and enName views from a ProductMoreDetail.
 */
package com.netease.meixue.adapter.holder.productusage;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ProductMoreDetail;

public class ProductUsagePagerTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_product_zhname)
    TextView mTvProductZhname;
    @BindView(R.id.tv_product_enname)
    TextView mTvProductEnname;

    public ProductUsagePagerTitleHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_productmoredetailpager_title, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each name is handled on its own: null or empty hides its view with GONE, anything else shows
     * it with the text. For example, a set zhName and an empty enName give a single line.
     */
    public void bindDetail(ProductMoreDetail productMoreDetail) {
        if (!TextUtils.isEmpty(productMoreDetail.zhName)) {
            // Visibility is set in both branches because the holder is reused and an earlier bind
            // may have hidden this view.
            mTvProductZhname.setVisibility(View.VISIBLE);
            mTvProductZhname.setText(productMoreDetail.zhName);
        } else {
            mTvProductZhname.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(productMoreDetail.enName)) {
            mTvProductEnname.setVisibility(View.VISIBLE);
            mTvProductEnname.setText(productMoreDetail.enName);
        } else {
            mTvProductEnname.setVisibility(View.GONE);
        }
    }
}
