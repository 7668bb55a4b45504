/*
 * Product item that is also an EventMarker, holding a text string fixed at construction.
 */
package com.netease.meixue.event.product;

import com.netease.meixue.event.EventMarker;

public class ProductTextItem extends ProductItem implements EventMarker {
    private final String text;

    public ProductTextItem(String text) {
        this.text = text;
    }
}
