/*
 * Groups the banner list, entry list, goods block and hot tag id/name pair into one record that
 * has public fields only.
 */
package com.netease.meixue.data.model.client2;

import com.netease.meixue.data.model.HomeExtendEntry;
import com.netease.meixue.data.model.HomeGoods;
import java.util.List;

public class HomeFrameInfo {

    public List<HomeBanner> banners;

    public List<HomeExtendEntry> entries;

    public HomeGoods goods;

    public IdStringNamePair hotTag;
}
