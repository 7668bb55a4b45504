package com.netease.meixue.domain.model.feed;

import com.b.b.l;

/**
 * Holds a raw l value beside a nested Feed. subFeed can be any Feed subclass, including another
 * TrendFeed.
 */
public class TrendFeed extends Feed {

  private l feed;
  private Feed subFeed;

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
