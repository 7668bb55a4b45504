/*
 * Holds one banner image in an Epoxy list. After bindBanner is called, it shows the banner's image
 * and turns each click on that image into an analytics event plus a HomeBannerItem posted on the
 * given RxBus.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.event.HomeBannerItem;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class HomeBannerItemHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.home_banner_image)
    BeautyImageView imageView;

    @Override
    protected void bindView(View view) {
        super.bindView(view);
    }

    /**
     * position arrives 0-based, and both outputs add one: the banner at position 0 is tracked with
     * LocationValue "1" and posted as item 1. The banner, bus and pageId are captured by the click
     * callback and read only when a click arrives.
     */
    public void bindBanner(final HomeBanner banner, final RxBus bus, final int position, final String pageId) {
        imageView.setImage(banner.imageUrl);
        // on image click: track it and post the banner with its 1-based position
        RxView.clicks(imageView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // String.valueOf turns a null localUrl into the text "null" rather than throwing,
                // so tracking still runs for banners without one.
                AnalyticsTracker.trackClickEvent(
                        "OnBanner",
                        "HomeRecommend",
                        banner.resType,
                        banner.resId,
                        null,
                        pageId,
                        AnalyticsTracker.buildMap(new String[]{
                                "LocationValue",
                                String.valueOf(position + 1),
                                "url",
                                String.valueOf(banner.localUrl)}));

                // Posted only after the tracking call returns, so for position 2 the event fires
                // first and then an item carrying 3 is posted.
                bus.post(new HomeBannerItem(banner, position + 1));
            }
        });

    }
}
