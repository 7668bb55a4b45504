/*
 * Keeps at most the latest 20 home feed entries across pages. update builds a new cache and leaves
 * old unchanged, and covert turns the cache back into a Pagination.
 */
package com.netease.meixue.model;

import com.netease.meixue.data.model.HomeFlow;
import com.netease.meixue.data.model.Pagination;

import java.util.LinkedList;
import java.util.List;

public class HomeFlowCache {
    public List<HomeFlow> queue = new LinkedList<>();
    public boolean hasNext;
    public int total;

    public static HomeFlowCache update(HomeFlowCache old, Pagination<HomeFlow> feeds) {
        // A null old cache is treated as an empty one.
        HomeFlowCache current = old == null ? new HomeFlowCache() : old;
        HomeFlowCache result = new HomeFlowCache();
        result.queue.addAll(current.queue);
        // hasNext and total always come from the newest page, not from the cache.
        result.hasNext = feeds.hasNext;
        result.total = feeds.total;
        if (feeds.list != null) {
            for (HomeFlow flow : feeds.list) {
                result.queue.add(flow);
                // The queue is trimmed after each add, so 15 cached entries plus a 10-entry page
                // leave 20, with the 5 oldest dropped.
                if (result.queue.size() > 20) {
                    result.queue.remove(0);
                }
            }
        }
        return result;
    }

    public Pagination<HomeFlow> covert() {
        Pagination<HomeFlow> ret = new Pagination<>();
        ret.list = new LinkedList<>();
        ret.list.addAll(queue);
        ret.hasNext = hasNext;
        ret.total = total;
        return ret;
    }
}
