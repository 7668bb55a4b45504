package com.netease.meixue.c.event;

import com.netease.meixue.data.model.Product;

/**
 * Exposes product only through a getter, with no setter or constructor argument.
 */
public class ProductHolder {

    private Product product;

    public Product getProduct() {
        return product;
    }
}
