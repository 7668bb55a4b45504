/*
 * A RecyclerView.ViewHolder with a TagFlowLayout and a LinearLayout bound by ButterKnife, plus an
 * ActivityNavigator field filled by dependency injection.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

import javax.inject.Inject;

public class ProductPagerTagHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fl_tag)
    TagFlowLayout mFlTag;
    @BindView(R.id.rl_product_detail)
    LinearLayout mRlProductDetail;

    @Inject
    ActivityNavigator mTagPresenter;

    protected ProductPagerTagHolder(View itemView) {
        super(itemView);
    }
}
