/*
 * Feed entry that wraps another feed, keeping the raw Gson JsonElement and a parsed Feed as
 * separate fields; nothing here keeps the two in step.
 */
package com.netease.meixue.data.model.feed;

import com.google.gson.JsonElement;

public class TrendFeed extends Feed {

    private Feed subFeed;

    private JsonElement feed;

    public JsonElement getFeed() {
        return feed;
    }

    public void setFeed(JsonElement feed) {
        this.feed = feed;
    }

    public Feed getSubFeed() {
        return subFeed;
    }

    public void setSubFeed(Feed subFeed) {
        this.subFeed = subFeed;
    }
}
