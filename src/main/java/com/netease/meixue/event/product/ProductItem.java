package com.netease.meixue.event.product;

/**
 * Base class of the product page items.
 */
public class ProductItem {
}
