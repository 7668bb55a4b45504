/*
 * A recommend page made of a list of home banners and a list of home groups, both null until
 * assigned.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.model.HomeGroup;

import java.util.List;

public class RecommendPage {
    public List<HomeBanner> banners;
    public List<HomeGroup> groups;

    public RecommendPage() {
    }

}
