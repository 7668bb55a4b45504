/*
 * The recommend page's banners together with its groups of home content.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class RecommendPageEntity {
    public List<HomeBannerEntity> banners;
    public List<HomeGroupEntity> groups;
}
