/*
 * Holds a ResourceContent and position fixed at construction, plus two raw Pair fields that start
 * as null and can be set later.
 */
package com.netease.meixue.resource;

import android.support.v4.util.Pair;

import com.netease.meixue.data.model.content.ResourceContent;

public class ResourcePairHolder {
    public final ResourceContent content;
    public final int position;
    public Pair first;
    public Pair second;

    /**
     * Replaces both pairs in one call, overwriting any earlier values; a null argument leaves that
     * field null.
     */
    public void setPair(Pair first, Pair second) {
        this.first = first;
        this.second = second;
    }

    public ResourcePairHolder(ResourceContent content, int position) {
        this.content = content;
        this.position = position;
    }
}
