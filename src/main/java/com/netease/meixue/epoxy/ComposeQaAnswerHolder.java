/*
 * Holds the views of a composed Q&A answer row: avatar, VIP mark, username, title, content, a
 * strip of three thumbnail slots with a multi-image label, and comment and praise counters.
 * bindView fills the annotated fields through ButterKnife, keeps the item view, and then sizes the
 * thumbnail strip. The binding has to come first because resizeImages reads and replaces the
 * layout params of the bound fields. The class sets no text or images itself.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class ComposeQaAnswerHolder extends EpoxyHolder {

    @BindView(R.id.cqa_ans_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.cqa_ans_vip)
    View mVipIcon;
    @BindView(R.id.cqa_ans_username)
    TextView mUsernameText;
    @BindView(R.id.cqa_ans_title)
    TextView mTitleText;
    @BindView(R.id.cqa_ans_content)
    TextView mContentText;
    @BindView(R.id.cqa_ans_img_container)
    ViewGroup mImagesContainer;
    @BindView(R.id.cqa_ans_img_1)
    BeautyImageView mImage1;
    @BindView(R.id.cqa_ans_img_2)
    BeautyImageView mImage2;
    @BindView(R.id.cqa_ans_img_3)
    BeautyImageView mImage3;
    @BindView(R.id.cqa_ans_img_c_3)
    ViewGroup mImageContainer3;
    @BindView(R.id.cqa_ans_img_multi_label)
    View mMultiImagesLabel;
    @BindView(R.id.cqa_ans_comment_count_text)
    TextView mCommentCountText;
    @BindView(R.id.cqa_ans_praise_count_text)
    TextView mPraiseCountText;
    @BindView(R.id.cqa_ans_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.cqa_ans_praise_responder)
    View mPraiseResponder;
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        // Runs on each bindView call, so the square size follows the screen width at that moment.
        resizeImages(itemView.getContext());
    }

    // Sizes the three thumbnails to a third of the screen width minus 60dp.
    private void resizeImages(Context context) {
        int screenWidth = DeviceUtils.getScreenWidth(context);

        int containerWidth = screenWidth - DisplayUtils.dp2px(context, 60.0F);
        // Integer division drops any remainder: on a 1080px-wide screen where 60dp is 180px, 1080
        // - 180 = 900, so each square is 300px.
        int imageSize = containerWidth / 3;

        // Only the strip's height is set, to one square; its width stays as the layout gives it.
        ViewGroup.LayoutParams lp = mImagesContainer.getLayoutParams();
        lp.height = imageSize;
        mImagesContainer.setLayoutParams(lp);

        ViewGroup.LayoutParams lp1 = mImage1.getLayoutParams();
        lp1.width = imageSize;
        lp1.height = imageSize;
        mImage1.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = mImage2.getLayoutParams();
        lp2.width = imageSize;
        lp2.height = imageSize;
        mImage2.setLayoutParams(lp2);

        // The third slot resizes its wrapper mImageContainer3 rather than mImage3, so mImage3's
        // own params are left to the layout.
        ViewGroup.LayoutParams lp3 = mImageContainer3.getLayoutParams();
        lp3.width = imageSize;
        lp3.height = imageSize;
        mImageContainer3.setLayoutParams(lp3);
    }
}
