package com.netease.meixue.event;

/**
 * Asks for the notes of a product (its id).
 */
public class ProductNotesEvent {
    public final String productId;

    public ProductNotesEvent(String productId) {
        this.productId = productId;
    }
}
