package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Its three view fields are set by SkuSelectorHolder_ViewBinding and set back to null when that
 * binding is unbound.
 */
public class SkuSelectorHolder extends RecyclerView.ViewHolder {

    @BindView
    BeautyImageView mBivSku;

    @BindView
    TextView mTvMixname1;

    @BindView
    FrameLayout mFlBorder;

    protected SkuSelectorHolder() {
        super(null);
    }
}
