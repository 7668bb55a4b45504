/*
 * Wraps one Collection in a public field set by the constructor, so it can be passed around as its
 * own type.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.Collection;

public class CollectionHolder {
    public Collection collection;

    public CollectionHolder(Collection collection) {
        this.collection = collection;
    }
}
