/*
 * The fixed top part of the home page: its banners and its entries.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.client2.HomeBanner;

import java.util.List;

public class HomeFixed {

    public List<HomeBanner> banners;

    public List<HomeEntry> entries;
}
