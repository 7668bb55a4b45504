package com.netease.meixue.domain.model;

import java.util.List;

public class HomeFirstPage {
    /**
     * groups and list share the element type HomeGroup but are separate lists.
     */
    public List<HomeBanner> banners;
    public List<HomeGroup> groups;
    public boolean hasNext;
    public List<HomeGroup> list;
}
