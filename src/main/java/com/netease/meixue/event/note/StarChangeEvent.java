package com.netease.meixue.event.note;

import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.model.product.ProductSummaryModel;

/**
 * A new star rating on a note-editor product row: the stars, the product and its sku.
 */
public class StarChangeEvent {
    public final int starCount;
    public final ProductSummaryModel product;
    public final SkuSummary sku;

    public StarChangeEvent(int starCount, ProductSummaryModel product, SkuSummary sku) {
        this.starCount = starCount;
        this.product = product;
        this.sku = sku;
    }
}
