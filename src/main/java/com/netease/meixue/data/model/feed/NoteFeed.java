/*
 * Carries a feed's note entry as a plain bean extending Feed; every getter returns its field as
 * stored, and every setter stores its argument unchanged, with no checks.
 */
package com.netease.meixue.data.model.feed;

import java.util.List;
import com.netease.meixue.data.model.NameMap;

/**
 * Feed variant for a note. emotion is a primitive, so it reads 0 when never set; the other fields
 * read null.
 */
public class NoteFeed extends Feed {

  private String imageUrl;
  private int emotion;
  private NameMap nameMap;
  private String text;

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public int getEmotion() {
    return emotion;
  }

  public void setEmotion(int emotion) {
    this.emotion = emotion;
  }

  public NameMap getNameMap() {
    return nameMap;
  }

  public void setNameMap(NameMap nameMap) {
    this.nameMap = nameMap;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

    /**
     * images and productUrl are public, so callers can read or assign them directly as well as
     * through their accessors.
     */
    public List<String> images;

    public String productUrl;

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
