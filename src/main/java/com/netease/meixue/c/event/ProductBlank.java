package com.netease.meixue.c.event;

/**
 * Page item with no data, so its type alone marks the slot.
 */
public class ProductBlank extends ProductItem {
}
