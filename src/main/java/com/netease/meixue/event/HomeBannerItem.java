/*
 * Pairs a HomeBanner with its position; both public fields can be reassigned after construction.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.client2.HomeBanner;

public class HomeBannerItem {
    public HomeBanner banner;
    public int position;

    public HomeBannerItem(HomeBanner banner, int position) {
        this.banner = banner;
        this.position = position;
    }

}
