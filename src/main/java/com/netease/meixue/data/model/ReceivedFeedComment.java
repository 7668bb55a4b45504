/*
 * Received-comment variant holding one feed; the constructor sets the inherited type to 2, so each
 * instance is tagged at creation.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.feed.Feed;

public class ReceivedFeedComment extends ReceivedComment {

    private Feed feed;

    public ReceivedFeedComment() {
        super.setType(2);
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }
}
