/*
 * A RecyclerView.ViewHolder with only a TagFlowLayout, filled by ButterKnife from its @BindView
 * id. Unlike ProductPagerTagHolder, it has no LinearLayout and no injected field.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class ProductPagerTagHolderNoDetail extends RecyclerView.ViewHolder {
    @BindView(R.id.fl_tag)
    TagFlowLayout mFlTag;

    protected ProductPagerTagHolderNoDetail(View itemView) {
        super(itemView);
    }
}
