/*
 * Product item holding a count that is fixed at construction.
 */
package com.netease.meixue.event.product;

public class ProductCountItem extends ProductItem {
    private int count;

    public ProductCountItem(int count) {
        this.count = count;
    }
}
