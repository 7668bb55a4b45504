/*
 * Feed entry for a brand that keeps an image URL and a NameMap behind plain getters and setters,
 * with no checks or defaults.
 */
package com.netease.meixue.data.model.feed;

import com.netease.meixue.data.model.NameMap;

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
