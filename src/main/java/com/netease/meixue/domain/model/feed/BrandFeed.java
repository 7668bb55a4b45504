/*
 * Feed subtype carrying a brand image URL and a NameMap of names, both plain fields stored and
 * returned as given.
 */
package com.netease.meixue.domain.model.feed;

import com.netease.meixue.data.model.feed.Feed;

import com.netease.meixue.domain.model.NameMap;

public class BrandFeed extends Feed {

  private String imageUrl;
  private NameMap nameMap;

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public NameMap getNameMap() {
    return nameMap;
  }

  public void setNameMap(NameMap nameMap) {
    this.nameMap = nameMap;
  }
}
