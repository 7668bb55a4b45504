package com.netease.meixue.event.repo;

import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.data.model.Product;

/**
 * A tap on a product's "add to repo" action. It is a ProductHolder, which the detail screens
 * hand to their collection presenter.
 */
public class AddToRepoEvent extends ProductHolder {
    public AddToRepoEvent(Product product) {
        super(product);
    }
}
