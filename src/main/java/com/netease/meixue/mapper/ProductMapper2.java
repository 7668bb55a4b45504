/*
 * Empty injectable class that has only a constructor for dependency injection.
 */
package com.netease.meixue.mapper;

import javax.inject.Inject;

public class ProductMapper2 {

    @Inject
    public ProductMapper2() {
    }

}
