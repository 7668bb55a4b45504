package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.ViewConstants;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeAnswerHolder extends ButterKnifeEpoxyHolder {
    @BindView
    View mFeedbackAction;

    @BindView
    TextView mQuestionTitleText;

    @BindView
    TextView mAnswerContentText;

    @BindView
    BeautyImageView mImageView;

    @BindView
    TextView mUsernameText;

    @BindView
    View mPraiseClickResponder;

    @BindView
    ImageView mPraiseIcon;

    @BindView
    TextView mPraiseCountText;

    private ViewConstants presenter = new ViewConstants();

    @Override
    protected void bindView(View itemView) {
        // super must run first so mImageView is bound before its layout params are read.
        super.bindView(itemView);

        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        if (lp != null) {
            String deviceName = DeviceUtils.getDeviceModel();
            // The image is square: 117.5dp on devices whose model starts with "LeMobile", and
            // 113dp on all others. Sizing is skipped when the view has no layout params.
            if (deviceName != null && deviceName.startsWith("LeMobile")) {
                lp.width = lp.height = DeviceUtils.dpToPx(itemView.getContext(), 117.5f);
            } else {
                lp.width = lp.height = DeviceUtils.dpToPx(itemView.getContext(), 113f);
            }
            mImageView.setLayoutParams(lp);
        }
    }
}
