/*
 * Holds a list of resource contents together with paging state, generic over the content type.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.content.IResourceContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged resource contents that can be cleared with reset().
 */
public class BaseResourceContents<T extends IResourceContent> {

    public boolean hasNext;
    public int itemOffset;
    public List<T> list = new ArrayList<>();

    public int total;


    /**
     * Clears items in place, keeping the same list object, and resets paging; total is left
     * unchanged.
     */
    public void reset() {
        if (list != null) {
            list.clear();
        }
        hasNext = false;
        itemOffset = 0;
    }
}
