/*
 * Bundles one page of collection data: the Collections object, a list of Collection entries and a
 * hasMore flag. The constructor stores the list reference itself, so later changes to that list
 * are visible through this page.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;

import java.util.List;

public class CollectionPage {
    public Collections collections;
    public List<Collection> collectionList;
    public boolean hasMore;

    public CollectionPage(Collections collections, List<Collection> collectionList, boolean hasMore) {
        this.collectionList = collectionList;
        this.collections = collections;
        this.hasMore = hasMore;
    }
}
