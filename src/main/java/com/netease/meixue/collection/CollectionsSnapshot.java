/*
 * Keeps a Collections object together with a private int count; the constructor stores its version
 * argument in count and its collectionList argument in collections.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.Collections;

public class CollectionsSnapshot {
    Collections collections;
    private int count;

    public CollectionsSnapshot(int version, Collections collectionList) {
        this.count = version;
        this.collections = collectionList;
    }
}
