/*
 * Holds the views of one note card: the author avatar, a VIP marker, the author name and
 * description, the note text, an image container, and praise and comment counters. All ten fields
 * are assigned by the binding class, and the protected constructor only passes the view up.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.view.widget.BeautyImageView;

public class ProductPagerNoteHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.note_item_grid_pic_avatar) BeautyImageView mAvatar;
    /**
     * Typed as a plain View, so the binding finds it without a class check.
     */
    @BindView(R.id.note_item_grid_pic_vip) View mVipIcon;
    @BindView(R.id.note_item_grid_pic_author_name) TextView mAuthorName;
    @BindView(R.id.note_item_grid_pic_author_desc) TextView mAuthorDesc;

    @BindView(R.id.note_item_grid_pic_content) TextView mContent;
    @BindView(R.id.note_item_grid_pic_image_container) ViewGroup mImageContainer;

    @BindView(R.id.note_item_grid_pic_praise_count) TextView mPraiseCount;
    @BindView(R.id.note_item_grid_pic_praise_icon) ImageView mPraiseIcon;
    @BindView(R.id.note_item_grid_pic_praise_container) ViewGroup mPraiseContainer;
    @BindView(R.id.note_item_grid_pic_comment_count) TextView mCommentCount;

    protected ProductPagerNoteHolder(View itemView) {
        super(itemView);
    }
}
