/*
 * Row holder for the SKU selector list, holding an image, a name text and a border frame; the
 * three fields stay null until SkuSelectorHolder_ViewBinding fills them.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class SkuSelectorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_sku)
    BeautyImageView mBivSku;

    @BindView(R.id.tv_mixname1)
    TextView mTvMixname1;

    @BindView(R.id.fl_border)
    FrameLayout mFlBorder;

    protected SkuSelectorHolder(View itemView) {
        super(itemView);
    }
}
