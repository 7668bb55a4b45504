/*
 * Wraps one ProductMedia, set once at construction and read back through getMedia.
 */
package com.netease.meixue.event.product;

import com.netease.meixue.data.model.ProductMedia;

public class ProductMediaCard {

    private final ProductMedia media;

    public ProductMediaCard(ProductMedia media) {
        this.media = media;
    }

    public ProductMedia getMedia() {
        return media;
    }
}
