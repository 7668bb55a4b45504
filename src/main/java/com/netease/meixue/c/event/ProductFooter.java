package com.netease.meixue.c.event;

/**
 * Page item with no data, distinguished only by its type.
 */
public class ProductFooter extends ProductItem {
}
