package com.netease.meixue.event.note;

import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.model.product.ProductSummaryModel;

/**
 * The star-rating dialog's result, posted on the event bus: where it was opened from, the product
 * and sku, the stars, and the price with its currency.
 */
public class StarSubmitParams {
    public String from;
    public ProductSummaryModel product;
    public SkuSummary sku;
    public int starCount;
    public Currency currency;
    public String price;
    public boolean manuallyAdd;
}
