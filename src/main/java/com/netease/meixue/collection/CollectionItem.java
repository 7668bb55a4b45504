/*
 * Pairs a Collection with an int position, both public and set by the constructor; the position is
 * stored as given, with no range check.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.Collection;

public class CollectionItem {
    public int position;
    public Collection collection;

    public CollectionItem(int position, Collection collection) {
        this.position = position;
        this.collection = collection;
    }
}
