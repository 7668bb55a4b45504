package com.netease.meixue.adapter.holder.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Ten views for one note row. mVipIcon is a plain View, and both containers are ViewGroups, so any
 * layout type fits them.
 */
public class ProductPagerNoteHolder extends RecyclerView.ViewHolder {
    @BindView BeautyImageView mAvatar;
    @BindView View mVipIcon;
    @BindView TextView mAuthorName;
    @BindView TextView mAuthorDesc;

    @BindView TextView mContent;
    @BindView ViewGroup mImageContainer;

    @BindView TextView mPraiseCount;
    @BindView ImageView mPraiseIcon;
    @BindView ViewGroup mPraiseContainer;
    @BindView TextView mCommentCount;

    protected ProductPagerNoteHolder() {
        super(null);
    }
}
