package com.netease.meixue.c.event;

/**
 * Does not extend ProductItem, so it is not one of the page item types.
 */
public class ProductSpacer {
}
