/*
 * Product item that is also an EventMarker, holding a link string fixed at construction.
 */
package com.netease.meixue.event.product;

import com.netease.meixue.event.EventMarker;

public class ProductLinkItem extends ProductItem implements EventMarker {
    private final String link;

    public ProductLinkItem(String link) {
        this.link = link;
    }
}
