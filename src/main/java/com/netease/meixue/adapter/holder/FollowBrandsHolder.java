/*
 * Inflates and fills one followed-brand cell: logo, Chinese name and English name. The constructor
 * derives a square logo size from the parent's width, and bindBrand uses it to request a resized
 * logo and hides each name view whose text is empty.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowBrandsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_follow_brand_cover)
    BeautyImageView mIvFollowBrandCover;

    @BindView(R.id.tv_follow_brand_zhname)
    TextView mTvFollowBrandZhname;

    @BindView(R.id.tv_follow_brand_enname)
    TextView mTvFollowBrandEnname;

    private int cellSize;

    public FollowBrandsHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_follow_brands, parent, false));
        // Six cells per parent width, measured once here: a 720px-wide parent gives 120px, and
        // later width changes do not update it.
        cellSize = parent.getMeasuredWidth() / 6;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each view is written on both branches, so a recycled holder shows nothing left over from the
     * previous brand.
     */
    public void bindBrand(Brand brand) {
        String logo = brand.logoUrl;
        if (!TextUtils.isEmpty(logo)) {
            mIvFollowBrandCover.loadResizedUrl(logo, cellSize, cellSize);
        } else {
            mIvFollowBrandCover.setImage("");
        }

        String zhName = brand.zhName;
        if (!TextUtils.isEmpty(zhName)) {
            mTvFollowBrandZhname.setText(zhName);
            mTvFollowBrandZhname.setVisibility(View.VISIBLE);
        } else {
            mTvFollowBrandZhname.setVisibility(View.GONE);
        }

        String enName = brand.enName;
        if (!TextUtils.isEmpty(enName)) {
            mTvFollowBrandEnname.setText(enName);
            mTvFollowBrandEnname.setVisibility(View.VISIBLE);
        } else {
            mTvFollowBrandEnname.setVisibility(View.GONE);
        }
    }
}
