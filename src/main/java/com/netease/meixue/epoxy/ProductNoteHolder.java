package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * bindView only wires views; this class sets no note data itself.
 */
public class ProductNoteHolder extends EpoxyHolder {
    private NoteImageHolder imageHolder;
    private View rootView;
    //author info
    @BindView
    TextView mAuthorDesc;
    @BindView
    TextView mAuthorName;
    @BindView
    BeautyImageView mAvatar;
    //price
    @BindView
    TextView mChannelPriceText;
    //comment
    @BindView
    ViewGroup mCommentContainer;
    @BindView
    ViewGroup mCommentContainer2;
    @BindView
    TextView mCommentCount;
    @BindView
    TextView mCommentCount2;
    @BindView
    ViewGroup mCommentListContainer;
    @BindView
    TextView mCommentText1;
    @BindView
    TextView mCommentText2;
    @BindView
    TextView mCommentTextAll;
    @BindView
    ViewGroup mImageContainer;
    @BindView
    View mLastLine;
    @BindView
    View mCommentSepLine;
    @BindView
    Space mCommentSpace;
    //content
    @BindView
    TextView mContent;
    @BindView
    ImageView mEssence;
    //praise
    @BindView
    ViewGroup mPraiseContainer;
    @BindView
    ViewGroup mPraiseContainer2;
    @BindView
    TextView mPraiseCount;
    @BindView
    TextView mPraiseCount2;
    @BindView
    ImageView mPraiseIcon;
    @BindView
    ViewGroup mSkuPriceContainer;
    @BindView
    Space mSkuSpace;
    @BindView
    TextView mSkuText;
    //vip
    @BindView
    View mVipIcon;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        // The root view is kept for the lifetime of the holder.
        rootView = view;
        // A new NoteImageHolder is made on every bindView. It must come after ButterKnife.bind,
        // because mImageContainer is null until binding.
        imageHolder = new NoteImageHolder();
        imageHolder.rebind(mImageContainer);
    }
}
