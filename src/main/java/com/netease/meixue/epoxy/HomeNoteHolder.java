/*
 * Holds a home-feed note row: author avatar, VIP icon and name, left and right image containers
 * with their images, labels, product name, content, comment and praise counts, praise responder
 * and feedback action. On bindView it sizes the two image containers as equal squares derived from
 * the screen width.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.ViewConstants;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeNoteHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.vh_home_note_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.vh_home_note_vip)
    View mVipIcon;
    @BindView(R.id.vh_home_note_username)
    TextView mUsernameText;

    @BindView(R.id.vh_home_note_images_container)
    ViewGroup mImagesContainer;
    @BindView(R.id.vh_home_note_image_container_l)
    ViewGroup mImageContainerL;
    @BindView(R.id.vh_home_note_image_l)
    BeautyImageView mImageViewL;
    @BindView(R.id.vh_home_note_image_container_r)
    ViewGroup mImageContainerR;
    @BindView(R.id.vh_home_note_image_product_r_container)
    ViewGroup mImageProductRContainer;
    @BindView(R.id.vh_home_note_image_product_r)
    BeautyImageView mImageViewProductR;
    @BindView(R.id.vh_home_note_image_r)
    BeautyImageView mImageViewR;
    @BindView(R.id.vh_home_note_image_multi_images)
    TextView mMultiImagesLabel;
    @BindView(R.id.vh_home_note_essence_label)
    ImageView mEssenceLabel;
    @BindView(R.id.vh_home_note_product_name)
    TextView mProductNameText;
    @BindView(R.id.vh_home_note_content)
    TextView mContentText;
    @BindView(R.id.vh_home_note_comment_count)
    TextView mCommentCountText;
    @BindView(R.id.vh_home_note_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.vh_home_note_praise_count_text)
    TextView mPraiseCountText;
    @BindView(R.id.vh_home_note_praise_responder)
    View mPraiseResponder;
    @BindView(R.id.vh_home_note_feedback)
    View mFeedbackAction;
    @BindView(R.id.vh_home_note_user_source)
    BeautyImageView mUserSourceImage;

    private ViewConstants mNoteState = new ViewConstants();

    @Override
    protected void bindView(View view) {
        // Must run before the size math below, which reads the bound containers and context.
        super.bindView(view);


        int screenWidth = DeviceUtils.getScreenWidth(context);
        // The two images share the width left after 50dp of spacing. For example, a 1080px screen
        // with 50dp equal to 150px gives (1080 - 150) / 2 = 465px each. Integer division drops any
        // odd pixel.
        int imageWidth = (screenWidth - DeviceUtils.dpToPx(context, 50.0f)) / 2;

        // Width and height get the same value, so the container is square. The LayoutParams object
        // is edited in place and then reapplied with setLayoutParams so the view picks up the
        // change.
        ViewGroup.LayoutParams leftLayoutParams = mImageContainerL.getLayoutParams();
        leftLayoutParams.height = imageWidth;
        leftLayoutParams.width = imageWidth;
        mImageContainerL.setLayoutParams(leftLayoutParams);

        // The right container gets the identical square, so both columns stay the same size.
        ViewGroup.LayoutParams rightLayoutParams = mImageContainerR.getLayoutParams();
        rightLayoutParams.height = imageWidth;
        rightLayoutParams.width = imageWidth;
        mImageContainerR.setLayoutParams(rightLayoutParams);


    }
}
