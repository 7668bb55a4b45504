package com.netease.meixue.event;

/**
 * Posted when a resource's praise state changes on a content page: whether it is now praised, the
 * resource type and the resource id. Lists showing the same resource update from it.
 */
public class ContentPageEvent {
    private final boolean positive;
    private final int type;
    private final String resourceId;

    public ContentPageEvent(boolean positive, int type, String resourceId) {
        this.positive = positive;
        this.type = type;
        this.resourceId = resourceId;
    }

    public boolean isPositive() {
        return positive;
    }

    public int getType() {
        return type;
    }

    public String getResourceId() {
        return resourceId;
    }
}
