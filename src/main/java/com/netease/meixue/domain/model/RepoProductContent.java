/*
 * Product block of a repo; the no-argument constructor leaves product null until it is assigned.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Product;

public class RepoProductContent extends RepoContent {
    public Product product;

    public RepoProductContent(){}

    public RepoProductContent(Product product) {
        this.product = product;
    }
}
