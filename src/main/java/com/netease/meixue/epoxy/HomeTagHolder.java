/*
 * Holds the views of a home-feed tag card and sets the card's width so that three cards fit across
 * the screen. The width is computed on each bind from the screen width, and is stored in
 * itemWidth.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeTagHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.vh_home_tag_content_container)
    LinearLayout mContentContainer;

    @BindView(R.id.vh_home_tag_title)
    TextView mTitleText;

    @BindView(R.id.vh_home_tag_bg)
    BeautyImageView mBgImageView;

    private int itemWidth;

    @Override
    protected void bindView(View view) {
        super.bindView(view);

        // three items share the screen width left after 88dp
        int screenWidth = DeviceUtils.getScreenWidth(context);
        int padding = DeviceUtils.dpToPx(context, 88.0F);

        // Example: a 1080px screen at density 3 gives (1080 - 264) / 3 = 272px per item.
        itemWidth = (screenWidth - padding) / 3;
        // Writes straight into the container's current layout params, so they must exist by the
        // time the view is bound.
        mContentContainer.getLayoutParams().width = itemWidth;
    }


}
