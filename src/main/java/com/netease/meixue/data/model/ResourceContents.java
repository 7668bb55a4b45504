/*
 * Holds a page of resource contents, its paging state and a map recording, per id and resType,
 * which background image each item last showed. updateResourceContentImage replaces the list and
 * moves each item's background index one step forward, wrapping around, based on the value stored
 * by the previous call. reset clears the list, the map, the offset and hasNext.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.content.ResourceContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceContents {

    public boolean hasNext;

    public int total;

    public int itemOffset;

    public List<ResourceContent> list = new ArrayList<>();

    public Map<String, Integer> rotateImageMap = new HashMap<>();

    public void reset() {
        list.clear();
        rotateImageMap.clear();
        itemOffset = 0;
        hasNext = false;
    }

    public void updateResourceContentImage(List<ResourceContent> list) {
        // A null argument becomes an empty list, which then replaces the current list.
        if (list == null) {
            list = new ArrayList<>();
        }
        Map<String, Integer> map = new HashMap<>();
        for (ResourceContent content : list) {
            if (content.backgroundImgList != null && content.backgroundImgList.size() > 0) {
                // For example, with 3 images and a stored index of 2, the result is (2 + 1) % 3 =
                // 0; with no stored entry the lookup gives -1, so the first call shows image 0.
                content.currentBackgroundDisplayIndex = (getRotateResourceContentImageIndex(content) + 1) % content.backgroundImgList.size();
                map.put(content.id + "&" + content.resType, content.currentBackgroundDisplayIndex);
            }
        }
        // The map is rebuilt from this call only, so entries for items missing from the new list
        // are dropped.
        rotateImageMap.clear();
        rotateImageMap.putAll(map);
        // The old list, unless it is the one passed in, is emptied before it is replaced, so anyone
        // still holding it sees an empty list.
        if (this.list != null && this.list != list) {
            this.list.clear();
        }
        this.list = list;
        // Paging restarts from the new list; total is left unchanged.
        this.itemOffset = 0;
        this.hasNext = false;
    }

    private int getRotateResourceContentImageIndex(ResourceContent content) {
        // -1 means no record, which makes the caller's + 1 start at index 0. A null id always
        // returns -1, so such an item always shows image 0.
        int imageIndex = -1;
        if (content != null && content.id != null) {
            String key = content.id + "&" + content.resType;
            if (rotateImageMap.containsKey(key)) {
                imageIndex = rotateImageMap.get(key);
            }
        }
        return imageIndex;
    }
}
