/*
 * Received comment that carries two feeds, oriFeed and dynFeed.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.ReceivedComment;

import com.netease.meixue.data.model.feed.Feed;

public class ReceivedDynamicComment extends ReceivedComment {
    private Feed oriFeed;
    private Feed dynFeed;

    public ReceivedDynamicComment() {
        // Type 3 tells this kind apart from reply comments (1) and feed comments (2), which set
        // their own type in the same way.
        setType(3);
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
