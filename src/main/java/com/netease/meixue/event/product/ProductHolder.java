package com.netease.meixue.event.product;

import com.netease.meixue.data.model.Product;

/**
 * Exposes product only through a getter; the product is set at construction.
 */
public class ProductHolder {

    private Product product;

    public ProductHolder(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
