/*
 * Holds the views of a product cover row: a background image, a ViewPager with its circle
 * indicator, and two layout containers. All are filled by the binding class, and the protected
 * constructor limits creation to subclasses and code in this package.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.netease.meixue.view.widget.CircleIndicator;

public class ProductPagerCoverHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_cover_background) ImageView mIvCoverBackground;
    @BindView(R.id.vp_product_cover) ViewPager mVpProductCover;
    @BindView(R.id.rl_cover_container) RelativeLayout mRlCoverContainer;
    @BindView(R.id.rl_container) RelativeLayout mRlContainer;
    @BindView(R.id.indicator) CircleIndicator mIndicator;

    protected ProductPagerCoverHolder(View itemView) {
        super(itemView);
    }
}
