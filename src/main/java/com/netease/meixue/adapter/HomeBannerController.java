/*
 * Builds the Epoxy model list for a home banner carousel from a list of banners. The list is
 * rebuilt only when nothing is cached yet or when the new list differs from the last one bound.
 * Diffing is switched on in the constructor, so notifyModelsChanged updates only the changed rows.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerController extends EpoxyAdapter {

    private List<HomeBanner> banners = new ArrayList<>();

    public HomeBannerController() {
        enableDiffing();
    }

    public void bindBanners(RxBus rxBus, List<HomeBanner> banners, String tagParam) {
        // An empty cache forces a rebuild, so binding an empty list after an empty list clears the
        // models again and loops zero times.
        if (this.banners.isEmpty()
                || !this.banners.equals(banners)) {

            this.banners.clear();
            this.banners.addAll(banners);

            models.clear();
            // With more than one banner the list is repeated to fill 150 slots
            int count = banners.size() > 1 ? 150 : banners.size();
            for (int i = 0; i < count; i++) {
                // With 3 banners, slot 4 shows banner 4 % 3 = 1 while its id stays 4, so each of
                // the 150 slots has a distinct id.
                int pos = i % this.banners.size();
                com.netease.meixue.epoxy.HomeBannerModel banner = new com.netease.meixue.epoxy.HomeBannerModel()
                        .withId(i)
                        .setBanner(this.banners.get(pos))
                        .setPosition(pos)
                        .setRxBus(rxBus)
                        .setUserId(tagParam);
                models.add(banner);
            }
            notifyModelsChanged();
        }
    }
}
