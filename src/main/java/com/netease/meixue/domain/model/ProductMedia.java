/*
 * A media item that wraps a product and a media id; the one-argument constructor leaves mediaId
 * null.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Product;

public class ProductMedia extends Media {
    public Product product;
    public String mediaId;

    public ProductMedia() {
    }

    public ProductMedia(Product product) {
        this.product = product;
    }
}
