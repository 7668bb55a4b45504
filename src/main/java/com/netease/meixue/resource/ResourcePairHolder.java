package com.netease.meixue.resource;

import android.support.v4.f.j;

import com.netease.meixue.data.model.content.ResourceContent;

public class ResourcePairHolder {
    public final ResourceContent content;
    public final int position;
    public j first;
    public j second;

    /**
     * Replaces both references together; until this is called, first and second are null.
     */
    public void setPair(j first, j second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Content and position are final; only the pair can change after construction.
     */
    public ResourcePairHolder(ResourceContent content, int position) {
        this.content = content;
        this.position = position;
    }
}
