/*
 * Groups one recommend page's banners, a set of content ids and a list of home groups.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.client2.HomeBanner;

import java.util.List;
import java.util.Set;

public class RecommendPage {
    public List<HomeBanner> banners;
    public Set<String> contentIds;
    public List<HomeGroup> groups;
}
