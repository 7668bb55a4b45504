/*
 * Holder for a home-feed answer row. After the base class's bindView has run, it sizes the answer
 * image as a square whose side depends on the device model.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.ViewConstants;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeAnswerHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.vh_home_answer_feedback)
    View mFeedbackAction;

    @BindView(R.id.vh_home_answer_question_title)
    TextView mQuestionTitleText;

    @BindView(R.id.vh_home_answer_answer_content)
    TextView mAnswerContentText;

    @BindView(R.id.vh_home_answer_image)
    BeautyImageView mImageView;

    @BindView(R.id.vh_home_answer_username)
    TextView mUsernameText;

    @BindView(R.id.vh_home_answer_praise_click_responder)
    View mPraiseClickResponder;

    @BindView(R.id.vh_home_answer_praise_icon)
    ImageView mPraiseIcon;

    @BindView(R.id.vh_home_answer_praise_count_text)
    TextView mPraiseCountText;

    private ViewConstants presenter = new ViewConstants();

    @Override
    protected void bindView(View itemView) {
        // Called first, so mImageView is used only after the base bindView has run.
        super.bindView(itemView);

        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        // Width and height get the same value: 117.5dp for device models that start with that
        // prefix, otherwise 113dp. At a density of 3, 113dp is 339px. A null model takes the 113dp
        // branch.
        if (lp != null) {
            String deviceName = DeviceUtils.getDeviceModel();
            if (deviceName != null && deviceName.startsWith("LeMobile")) {
                lp.width = lp.height = DeviceUtils.dpToPx(itemView.getContext(), 117.5f);
            } else {
                lp.width = lp.height = DeviceUtils.dpToPx(itemView.getContext(), 113f);
            }
            mImageView.setLayoutParams(lp);
        }
    }
}
