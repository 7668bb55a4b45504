/*
 * Received comment that carries a single feed.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.ReceivedComment;

import com.netease.meixue.data.model.feed.Feed;

public class ReceivedFeedComment extends ReceivedComment {

    private Feed feed;

    public ReceivedFeedComment(){
        // Fixes the inherited type at 2; the dynamic variant uses 3 and the reply variant uses 1.
        setType(2);
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

}
