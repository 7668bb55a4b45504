/*
 * Stateless product item subtype, told apart from the others only by its class.
 */
package com.netease.meixue.event.product;

public class ProductBlank extends ProductItem {
}
