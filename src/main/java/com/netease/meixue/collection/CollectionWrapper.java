/*
 * Holds one Collection in a public field that the constructor sets and callers may reassign.
 */
package com.netease.meixue.collection;

import com.netease.meixue.data.model.collection.Collection;

/**
 * Collection 包装器
 */
public class CollectionWrapper {
    public Collection collection;

    public CollectionWrapper(Collection collection) {
        this.collection = collection;
    }
}
