package com.netease.meixue.data.model;

import java.util.List;

public class HomeFixed {

    public List<HomeBanner> banners;

    public List<HomeEntry> entries;
}
