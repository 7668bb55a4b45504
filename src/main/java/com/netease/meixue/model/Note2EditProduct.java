package com.netease.meixue.model;

import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.model.product.ProductSummaryModel;

/**
 * A product row in the note editor: the product, the chosen sku (null without one), the star
 * rating (0 when unrated) and the price text.
 */
public class Note2EditProduct {
    public ProductSummaryModel product;
    public SkuSummary sku;
    public int starCount;
    public String price;
}
