/*
 * Holds the first home page: banners, a group list, a second group list named list, and whether
 * more pages follow.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.model.HomeGroup;

import java.util.List;

public class HomeFirstPage {
    public List<HomeBanner> banners;
    public List<HomeGroup> groups;
    public boolean hasNext;
    public List<HomeGroup> list;
}
