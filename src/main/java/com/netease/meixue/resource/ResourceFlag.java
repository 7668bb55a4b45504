/*
 * Holds a ResourceContent, its selected state and its position, all final; the constructor takes
 * selected before position.
 */
package com.netease.meixue.resource;

import com.netease.meixue.data.model.content.ResourceContent;

public class ResourceFlag {

    public final ResourceContent content;
    public final int position;
    public final boolean selected;

    public ResourceFlag(ResourceContent content, boolean selected, int position) {
        this.content = content;
        this.position = position;
        this.selected = selected;
    }
}
