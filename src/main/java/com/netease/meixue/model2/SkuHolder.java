/*
 * Wraps one SkuDetail in a final field, set at construction and read through getSku.
 */
package com.netease.meixue.model2;

import com.netease.meixue.data.model.SkuDetail;

public class SkuHolder {
    private final SkuDetail sku;

    public SkuHolder(SkuDetail sku) {
        this.sku = sku;
    }

    public SkuDetail getSku() {
        return sku;
    }
}
