/*
 * Holds one ProductMedia, set once at construction and returned unchanged by getMedia.
 */
package com.netease.meixue.event.product;

import com.netease.meixue.data.model.ProductMedia;

public class ProductMediaHolder {

    private final ProductMedia media;

    public ProductMediaHolder(ProductMedia media) {
        this.media = media;
    }

    public ProductMedia getMedia() {
        return media;
    }
}
