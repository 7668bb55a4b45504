/*
 * Pairs a Collection with a name; the constructor takes the collection first and the name second,
 * the reverse of the field order.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.Collection;

public class CollectionNameEntry {
    public String name;
    public Collection collection;

    public CollectionNameEntry(Collection collection, String name ) {
        this.name = name;
        this.collection = collection;
    }
}
