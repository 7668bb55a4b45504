/*
 * Holds the views of a simple home-feed card and fixes the height of its content area each time
 * the view is bound. The parent's bindView runs first so that mContentContainer is filled before
 * its layout params are read. The height comes from the screen width alone, so every card of this
 * kind gets the same height on a given device.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeSimpleHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_home_simple_content_container)
    ViewGroup mContentContainer;

    @BindView(R.id.vh_home_simple_image)
    BeautyImageView mImageView;

    @BindView(R.id.vh_home_simple_title)
    TextView mTitleText;

    @BindView(R.id.vh_home_simple_subtitle)
    TextView mSubtitleText;

    @Override
    protected void bindView(View itemView) {
        // The sizing below reads mContentContainer, so the parent's binding step has to run first.
        super.bindView(itemView);

        // height is half of the screen width left after 40dp of margins
        int availableWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 40.0F);
        // Example: a 1080px screen at density 3 gives 1080 - 120 = 960, so the height is 480px;
        // integer division drops any odd pixel.
        int contentWidth = availableWidth / 2;

        ViewGroup.LayoutParams layoutParams = mContentContainer.getLayoutParams();
        // A container with no layout params keeps the height its layout defines.
        if (layoutParams != null) {
            layoutParams.height = contentWidth;
            mContentContainer.setLayoutParams(layoutParams);
        }
    }
}
