package com.netease.meixue.event;

/**
 * A praise (or its cancel) asked for from a list item: the wanted state, the resource type and
 * the resource id.
 */
public class PraiseEvent {
    private final boolean positive;
    private final int type;
    private final String resourceId;

    public PraiseEvent(boolean positive, int type, String resourceId) {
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
