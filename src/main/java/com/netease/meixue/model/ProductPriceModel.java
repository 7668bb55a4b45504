/*
 * Two strings, a currency and a display price, kept as given with no parsing or formatting.
 */
package com.netease.meixue.model;

public class ProductPriceModel {

    private String mCurrency;
    private String mDisplayPrice;

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public String getDisplayPrice() {
        return mDisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {

        this.mDisplayPrice = displayPrice;
    }
}
