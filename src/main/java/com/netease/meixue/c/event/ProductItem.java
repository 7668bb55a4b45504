package com.netease.meixue.c.event;

/**
 * Base class of the product page items.
 */
public class ProductItem {
}
