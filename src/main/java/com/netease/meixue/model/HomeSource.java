/*
 * Live home feed state: fixed banners and entries, a paged list of flow items with offset and
 * has-next flag, read positions, and an UpdateHint holding expand, animation and count values.
 * loadFromCache can seed it from a HomeCache. resetFlow and resetFixed clear the two halves on
 * their own, so reloading the flow keeps banners and entries.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.data.model.HomeEntry;
import com.netease.meixue.data.model.HomeFlow;

import java.util.LinkedList;
import java.util.List;

public class HomeSource {
    public List<HomeBanner> banners = new LinkedList<>();
    public List<HomeEntry> entries = new LinkedList<>();
    public List<HomeFlow> items = new LinkedList<>();
    public int itemOffset = 0;
    public boolean hasNext;
    public UpdateHint updateHint = new UpdateHint();
    //针对于已读未读的两种状态
    public int lastReadIndex;
    public int userIndex; //从头开始，用户定位到的位置
    public boolean isShowTiredRefresh = true;

    /**
     * Also resets the hint and the paging offset to 0. It keeps lastReadIndex, userIndex and
     * isShowTiredRefresh.
     */
    public void resetFlow() {
        items.clear();
        hasNext = false;
        updateHint.reset();
        itemOffset = 0;
    }

    public void resetFixed() {
        banners.clear();
        entries.clear();
    }

    /**
     * Inner, non-static class, so each hint is tied to a HomeSource instance. equals compares all
     * three fields, letting callers tell whether a hint actually changed.
     */
    public class UpdateHint {
        public boolean isExpand = false;
        public boolean anim = false;
        public int newCount = 0;
        public void reset() {
            isExpand = false;
            anim = false;
            newCount = 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rejects subclasses, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;

            UpdateHint that = (UpdateHint) o;

            if (isExpand != that.isExpand) return false;
            if (anim != that.anim) return false;
            return newCount == that.newCount;

        }

        @Override
        public int hashCode() {
            // Uses the standard 31-multiplier combination. For example, isExpand=true, anim=false,
            // newCount=3 gives 1, then 31*1+0=31, then 31*31+3=964.
            int result = (isExpand ? 1 : 0);
            result = 31 * result + (anim ? 1 : 0);
            result = 31 * result + newCount;
            return result;
        }
    }

    /**
     * Changes the existing hint in place rather than replacing it, so anyone holding updateHint
     * sees the new values.
     */
    public void setUpdateHint(boolean isExpand, boolean anim, int newCount) {
        updateHint.isExpand = isExpand;
        updateHint.anim = anim;
        updateHint.newCount = newCount;
    }

    /**
     * 从来自Cache的数据加载数据，并替换原有的
     * @param cacheData 缓存数据
     */
    public void loadFromCache(HomeCache cacheData) {
        // A null cache does nothing. Each non-null list replaces the current content, and the five
        // scalar fields are copied unconditionally. updateHint is not touched.
        if (cacheData != null) {
            if (cacheData.banners != null) {
                banners.clear();
                banners.addAll(cacheData.banners);
            }
            if (cacheData.entries != null) {
                entries.clear();
                entries.addAll(cacheData.entries);
            }
            if (cacheData.items != null) {
                items.clear();
                items.addAll(cacheData.items);
            }
            this.itemOffset = cacheData.itemOffset;
            this.hasNext = cacheData.hasNext;
            this.isShowTiredRefresh = cacheData.isShowTiredRefresh;
            this.userIndex = cacheData.userIndex;
            this.lastReadIndex = cacheData.lastReadIndex;
        }
    }

}
