/*
 * Media that wraps a product; the one-argument constructor sets only product and leaves mediaId
 * null.
 */
package com.netease.meixue.data.model;

public class ProductMedia extends Media {

    public String mediaId;

    public Product product;

    public ProductMedia() {
    }

    public ProductMedia(Product product) {
        this.product = product;
    }
}
