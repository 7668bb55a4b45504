/*
 * Holds the views of one note card in an Epoxy list: the author row, content text, image area, two
 * sets of praise and comment counters, a comment preview list, SKU and channel price lines and a
 * VIP badge. bindView attaches all fields with ButterKnife, keeps the root view, and hands the
 * image container to a new NoteImageHolder. The class itself writes no content into these views.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductNoteHolder extends EpoxyHolder {
    /**
     * Created in bindView, so it stays null until the holder has been bound to a view.
     */
    private NoteImageHolder imageHolder;
    private View rootView;
    //author info
    @BindView(R.id.note_item_grid_pic_author_desc)
    TextView mAuthorDesc;
    @BindView(R.id.note_item_grid_pic_author_name)
    TextView mAuthorName;
    @BindView(R.id.note_item_grid_pic_avatar)
    BeautyImageView mAvatar;
    //price
    @BindView(R.id.note_item_grid_pic_channel_price_text)
    TextView mChannelPriceText;
    //comment
    @BindView(R.id.note_item_grid_pic_comment_container)
    ViewGroup mCommentContainer;
    /**
     * The fields with the _2 suffix form a second set of praise and comment views alongside the
     * first set.
     */
    @BindView(R.id.note_item_grid_pic_comment_container_2)
    ViewGroup mCommentContainer2;
    @BindView(R.id.note_item_grid_pic_comment_count)
    TextView mCommentCount;
    @BindView(R.id.note_item_grid_pic_comment_count_2)
    TextView mCommentCount2;
    @BindView(R.id.note_item_grid_pic_comment_list_container)
    ViewGroup mCommentListContainer;
    @BindView(R.id.note_item_grid_pic_comment_1)
    TextView mCommentText1;
    @BindView(R.id.note_item_grid_pic_comment_2)
    TextView mCommentText2;
    @BindView(R.id.note_item_grid_pic_comment_all)
    TextView mCommentTextAll;
    @BindView(R.id.note_item_grid_pic_image_container)
    ViewGroup mImageContainer;
    @BindView(R.id.note_item_grid_pic_comment_last_line)
    View mLastLine;
    @BindView(R.id.note_item_grid_pic_comment_sep_line)
    View mCommentSepLine;
    @BindView(R.id.note_item_grid_pic_comment_space)
    Space mCommentSpace;
    //content
    @BindView(R.id.note_item_grid_pic_content)
    TextView mContent;
    @BindView(R.id.note_item_grid_pic_essence)
    ImageView mEssence;
    //praise
    @BindView(R.id.note_item_grid_pic_praise_container)
    ViewGroup mPraiseContainer;
    @BindView(R.id.note_item_grid_pic_praise_container_2)
    ViewGroup mPraiseContainer2;
    @BindView(R.id.note_item_grid_pic_praise_count)
    TextView mPraiseCount;
    @BindView(R.id.note_item_grid_pic_praise_count_2)
    TextView mPraiseCount2;
    @BindView(R.id.note_item_grid_pic_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.note_item_grid_pic_sku_price_container)
    ViewGroup mSkuPriceContainer;
    @BindView(R.id.note_item_grid_pic_sku_space)
    Space mSkuSpace;
    @BindView(R.id.note_item_grid_pic_sku_text)
    TextView mSkuText;
    //vip
    @BindView(R.id.note_item_grid_pic_vip)
    View mVipIcon;

    @Override
    protected void bindView(View view) {
        // Binding has to come first, because the NoteImageHolder step below reads mImageContainer,
        // which is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        rootView = view;
        // Each bindView call creates a new NoteImageHolder, so a rebound holder does not keep the
        // earlier instance.
        imageHolder = new NoteImageHolder();
        imageHolder.rebind(mImageContainer);
    }
}
