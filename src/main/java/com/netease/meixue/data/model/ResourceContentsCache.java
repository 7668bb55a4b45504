/*
 * Cache form of ResourceContents that keeps items as Gson JsonElements with the same paging
 * fields; reset clears items, offset and hasNext but keeps total.
 */
package com.netease.meixue.data.model;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class ResourceContentsCache {

    public boolean hasNext;

    public int total;

    public int itemOffset;

    public List<JsonElement> list = new ArrayList<>();

    public void reset() {
        list.clear();
        itemOffset = 0;
        hasNext = false;
    }
}
