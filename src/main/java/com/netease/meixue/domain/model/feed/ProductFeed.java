/*
 * Feed subtype for a product entry that adds an image URL, a NameMap and a skuKey string, each
 * stored as given and returned unchanged, with no checks or defaults beyond null.
 */
package com.netease.meixue.domain.model.feed;

import com.netease.meixue.data.model.feed.Feed;

import com.netease.meixue.domain.model.NameMap;

public class ProductFeed extends Feed {

  private String imageUrl;
  private NameMap nameMap;
  private String skuKey;

  public String getSkuKey() {
    return skuKey;
  }

  public void setSkuKey(String skuKey) {
    this.skuKey = skuKey;
  }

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
