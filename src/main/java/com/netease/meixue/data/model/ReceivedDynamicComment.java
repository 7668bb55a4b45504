/*
 * Received-comment variant carrying two feeds, an original and a dynamic one; its constructor tags
 * every instance with type 3 through the inherited setter.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.feed.Feed;

public class ReceivedDynamicComment extends ReceivedComment {

    private Feed oriFeed;
    private Feed dynFeed;

    public ReceivedDynamicComment() {
        super.setType(3);
    }

    public Feed getOriFeed() {
        return oriFeed;
    }

    public void setOriFeed(Feed oriFeed) {
        this.oriFeed = oriFeed;
    }

    public Feed getDynFeed() {
        return dynFeed;
    }

    public void setDynFeed(Feed dynFeed) {
        this.dynFeed = dynFeed;
    }
}
