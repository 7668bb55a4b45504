package com.netease.meixue.data.model.feed;

import com.google.b.l;

public class TrendFeed extends Feed {

    /**
     * subFeed and feed are set separately, and neither setter fills the other.
     */
    private Feed subFeed;

    private l feed;

    public l getFeed() {
        return feed;
    }

    public void setFeed(l feed) {
        this.feed = feed;
    }

    public Feed getSubFeed() {
        return subFeed;
    }

    public void setSubFeed(Feed subFeed) {
        this.subFeed = subFeed;
    }
}
