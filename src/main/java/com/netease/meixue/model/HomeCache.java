/*
 * Snapshot of home feed state: banners, entries, flow items, paging offset, has-next flag and read
 * positions. HomeSource.loadFromCache copies all of it.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.model.HomeEntry;
import com.netease.meixue.data.model.HomeFixed;
import com.netease.meixue.data.model.HomeFlow;

import java.util.LinkedList;
import java.util.List;

public class HomeCache {

    public List<HomeBanner> banners = new LinkedList<>();
    public List<HomeEntry> entries = new LinkedList<>();
    public List<HomeFlow> items = new LinkedList<>();
    public int itemOffset = 0;
    public boolean hasNext;

    //针对于已读未读的两种状态
    public int lastReadIndex;
    public int userIndex; //从头开始，用户定位到的位置

    //用户是否是累了的状态
    public boolean isShowTiredRefresh = true;

    /**
     * Replaces banners and entries only when the matching list is non-null. A null list keeps the
     * cached one, an empty list clears it, and flow items are left alone.
     */
    public void onlyUpdateFixed(HomeFixed fixedData) {
        if (fixedData != null) {
            if (fixedData.banners != null) {
                banners.clear();
                banners.addAll(fixedData.banners);
            }
            if (fixedData.entries != null) {
                entries.clear();
                entries.addAll(fixedData.entries);
            }
        }
    }

    /**
     * Null keeps the current items. Otherwise the items are cleared and refilled with copies of
     * the references, so the caller keeps owning its list.
     */
    public void updateItems(List<HomeFlow> itemData) {
        if (itemData != null) {
            items.clear();
            items.addAll(itemData);
        }
    }

}
