package com.netease.meixue.epoxy;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Holder for one campaign image, with start and end spaces around it.
 */
public class HomeCampaignsHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.holder_main_home_campaigns_start_space)
    Space startSpace;

    @BindView(R.id.holder_main_home_campaigns_end_space_final)
    Space endSpaceFinal;

    @BindView(R.id.holder_main_home_campaigns_end_space_normal)
    Space endSpaceNormal;

    @BindView(R.id.holder_main_home_campaigns_image)
    BeautyImageView image;

    @Override
    protected void bindView(View view) {
        // This runs before the sizing below, which reads context and the bound image.
        super.bindView(view);

        int screenWidth = DeviceUtils.getScreenWidth(context);

        // about two images per screen width, after 35dp of spacing; aspect ratio 165 x 70
        int imageWidth = (int) ((screenWidth - DeviceUtils.dpToPx(context, 35.0f)) / 2.05f);
        // For example, a 1080px screen where 35dp is 105px gives a width of 975 / 2.05 = 475 and a
        // height of 475 * 70 / 165 = 201, after truncation.
        int imageHeight = (int) (imageWidth * 70.0f / 165.0f);

        // Only the item height is changed here. The item width stays as layoutParams already
        // holds it.
        layoutParams.height = imageHeight;

        view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imageLayoutParams = image.getLayoutParams();
        imageLayoutParams.width = imageWidth;
        // The width goes on the image itself; the item gets only the matching height.
        image.setLayoutParams(imageLayoutParams);
    }
}
