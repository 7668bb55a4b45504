package com.netease.meixue.domain.model.feed;

import com.netease.meixue.data.model.feed.Feed;

import com.google.gson.JsonElement;

/**
 * Holds a raw JsonElement value beside a nested Feed. subFeed can be any Feed subclass, including another
 * TrendFeed.
 */
public class TrendFeed extends Feed {

  private JsonElement feed;
  private Feed subFeed;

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
