/*
 * Feed entry for a product that holds a SKU key, an image URL and a NameMap, and reads display
 * names from the map's productNameList.
 */
package com.netease.meixue.data.model.feed;

import com.netease.meixue.data.model.NameMap;

public class ProductFeed extends Feed {

    private String skuKey;

    private String imageUrl;

    private NameMap nameMap;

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

    /**
     * Returns the name at index i, or an empty string when the map or its list is null or too
     * short; with two names, i = 2 gives "".
     */
    public String getDisplayName(int i) {
        if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > i) {
            return nameMap.productNameList.get(i);
        }
        return "";
    }
}
