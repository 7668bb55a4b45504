/*
 * The home page's banners and entries, as two lists.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class HomeFixedEntity {

    public List<HomeBannerEntity> banners;

    public List<HomeEntryEntity> entries;
}
