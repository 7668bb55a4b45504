package com.netease.meixue.event;

/**
 * Tells the parent of a nested scrolling list whether it may take the touch stream again.
 */
public class ParentInterceptEvent {
    public final boolean allowIntercept;

    public ParentInterceptEvent(boolean allowIntercept) {
        this.allowIntercept = allowIntercept;
    }
}
