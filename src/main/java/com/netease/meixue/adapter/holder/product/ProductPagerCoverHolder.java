package com.netease.meixue.adapter.holder.product;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.netease.meixue.view.widget.CircleIndicator;

/**
 * Views for the product cover pager. The fields are set by ProductPagerCoverHolder_ViewBinding and
 * are null after unbind.
 */
public class ProductPagerCoverHolder extends RecyclerView.ViewHolder {
    @BindView ImageView mIvCoverBackground;
    @BindView ViewPager mVpProductCover;
    @BindView RelativeLayout mRlCoverContainer;
    @BindView RelativeLayout mRlContainer;
    @BindView CircleIndicator mIndicator;

    protected ProductPagerCoverHolder() {
        super(null);
    }
}
