/*
 * Shows a product's zhName and enName as two lines of a header row. Each line is hidden when its
 * name is empty or null, so a product with one name shows a single line. The constructor inflates
 * the title layout and binds both views before bindTitle runs.
 */
package com.netease.meixue.adapter.holder.productdetail;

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

public class ProductMoreDetailPagerTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_product_zhname)
    TextView mTvProductZhname;
    @BindView(R.id.tv_product_enname)
    TextView mTvProductEnname;

    public ProductMoreDetailPagerTitleHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_productmoredetailpager_title, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * detail must not be null, since both of its fields are read right away.
     */
    public void bindTitle(ProductMoreDetail detail) {
        // Each name is checked on its own, and both branches set visibility so a reused holder
        // never keeps the previous item's state.
        if (!TextUtils.isEmpty(detail.zhName)) {
            mTvProductZhname.setVisibility(View.VISIBLE);
            mTvProductZhname.setText(detail.zhName);

        } else {
            mTvProductZhname.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.enName)) {
            mTvProductEnname.setVisibility(View.VISIBLE);
            mTvProductEnname.setText(detail.enName);

        } else {
            mTvProductEnname.setVisibility(View.GONE);
        }
    }
}
