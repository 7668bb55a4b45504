package com.netease.meixue.domain.model;

public class ProductMedia extends Media {
    public Product product;
    public String mediaId;

    /**
     * mediaId stays null with both constructors.
     */
    public ProductMedia() {
    }

    public ProductMedia(Product product) {
        this.product = product;
    }
}
