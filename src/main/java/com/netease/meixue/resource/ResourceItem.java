/*
 * Pairs a ResourceContent with an int position, both final; the constructor takes content first
 * and position second.
 */
package com.netease.meixue.resource;

import com.netease.meixue.data.model.content.ResourceContent;

public class ResourceItem {
    public final int position;
    public final ResourceContent content;

    public ResourceItem(ResourceContent content, int position) {
        this.content = content;
        this.position = position;
    }
}
