/*
 * A RecyclerView.ViewHolder holding two TextViews and one plain View, each found by its @BindView
 * id once a ButterKnife binding runs; until then the fields are null.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class ProductPagerRelatedHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_product_relatednote)
    TextView mTvProductRelatednote;

    @BindView(R.id.tv_product_relatedrepo)
    TextView mTvProductRelatedrepo;

    @BindView(R.id.view_space)
    View mViewSpace;


    protected ProductPagerRelatedHolder(View itemView) {
        super(itemView);
    }
}
