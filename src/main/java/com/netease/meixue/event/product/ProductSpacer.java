/*
 * Stateless marker type; unlike most product entries, it does not extend ProductItem.
 */
package com.netease.meixue.event.product;

public class ProductSpacer {
}
