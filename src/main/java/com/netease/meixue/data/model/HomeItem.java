/*
 * Wraps one feed entry as an int type code plus a raw feed string, compared by value.
 */
package com.netease.meixue.data.model;

public class HomeItem {
    public static final int TYPE_REPO = 1;
    public static final int TYPE_NOTE = 2;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_TEXT = 6;

    public int feedType;
    public String feed;

    /**
     * Requires an exact class match, so a subclass never equals a HomeItem. Two null feeds count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HomeItem that = (HomeItem) o;

        if (feedType != that.feedType) return false;
        return feed != null ? feed.equals(that.feed) : that.feed == null;
    }

    /**
     * Matches equals: with feedType 2 and a null feed, the hash is 2*31 + 0 = 62.
     */
    @Override
    public int hashCode() {
        int result = feedType;
        result = 31 * result + (feed != null ? feed.hashCode() : 0);
        return result;
    }
}
