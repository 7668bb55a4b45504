package com.netease.meixue.domain.model;

import java.util.List;

/**
 * Recommend page content: banners and groups, both null until set.
 */
public class RecommendPage {
    public List<HomeBanner> banners;
    public List<HomeGroup> groups;

    public RecommendPage() {
    }

}
