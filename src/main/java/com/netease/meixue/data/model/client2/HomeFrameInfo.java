package com.netease.meixue.data.model.client2;

import com.netease.meixue.data.model.HomeEntry;
import java.util.List;

public class HomeFrameInfo {

    public List<HomeBanner> banners;

    public List<HomeEntry> entries;

    public List<HomeEntry> goods;

    public IdStringNamePair hotTag;
}
