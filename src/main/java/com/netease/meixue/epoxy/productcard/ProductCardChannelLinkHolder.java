/*
 * Shows one purchase channel on a product card: its logo, a name combined from display name and
 * spec, the price with an optional status background, an optional status label and a divider. The
 * layout can also be flipped about its horizontal axis with a short rotation animation.
 */
package com.netease.meixue.epoxy.productcard;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductCardChannelLinkHolder extends EpoxyHolder {
    @BindView(R.id.channel_link_layout)
    View channelLinkLayout;
    @BindView(R.id.channel_icon)
    BeautyImageView channelIcon;
    @BindView(R.id.channel_name)
    TextView channelName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_status)
    TextView priceStatus;
    @BindView(R.id.divider)
    View divider;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * channelLink must not be null. The price view's context supplies the name template.
     */
    public void bindChannelLink(ChannelLink channelLink, boolean showPriceStatus, boolean showDivider) {
        Context context = price.getContext();

        if (channelIcon != null) {
            channelIcon.setImage(channelLink.logoImageUrl);
        }
        // Without a spec, only the display name shows. A spec without a display name leaves the
        // name blank, and both together fill the channel_name_template.
        if (TextUtils.isEmpty(channelLink.spec)) {
            channelName.setText(channelLink.displayName);
        } else if (TextUtils.isEmpty(channelLink.displayName)) {
            channelName.setText("");
        } else {
            channelName.setText(context.getString(R.string.channel_name_template, channelLink.displayName, channelLink.spec));
        }
        price.setText(channelLink.price);

        // The price gets the status background only when ChannelLinkMapper reports a price status.
        // Otherwise the background is cleared with 0.
        if (ChannelLinkMapper.hasPriceStatus(channelLink)) {
            price.setBackgroundResource(R.drawable.price_status_background);
        } else {
            price.setBackgroundResource(0);
        }

        priceStatus.setVisibility(showPriceStatus ? View.VISIBLE : View.GONE);

        if (divider != null) {
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the same visibility to all three text views. The icon and divider are left
     * unchanged.
     */
    public void setTextVisibility(int visibility) {
        channelName.setVisibility(visibility);
        price.setVisibility(visibility);
        priceStatus.setVisibility(visibility);
    }

    void animateRotation(boolean notDefaultStatus) {
        if (channelLinkLayout != null) {
            // With notDefaultStatus true the layout turns from 90 to 0 degrees on the X axis and
            // faces the viewer. With it false the layout turns from 0 to 90 and ends edge-on, so
            // it is not visible.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(
                    channelLinkLayout,
                    "rotationX",
                    notDefaultStatus ? 90 : 0,
                    notDefaultStatus ? 0 : 90
            );
            // Each flip lasts 300 ms, easing in and out.
            rotation.setDuration(300);
            rotation.setInterpolator(new AccelerateDecelerateInterpolator());
            rotation.start();
        }
    }
}
