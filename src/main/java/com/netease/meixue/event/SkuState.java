/*
 * Immutable pair of a SkuDetail and whether it is selected; both are final, so a changed selection
 * needs a new instance.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.SkuDetail;

public class SkuState {

    private final SkuDetail sku;
    private final boolean selected;

    public SkuState(SkuDetail sku, boolean selected) {
        this.sku = sku;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public SkuDetail getSku() {
        return sku;
    }
}
