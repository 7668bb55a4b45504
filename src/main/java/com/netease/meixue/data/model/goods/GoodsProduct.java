/*
 * Product entry on the goods page; its status is compared with GoodsStatusConstant codes to tell
 * pre-sale, sold-out and queued flash-sale states.
 */
package com.netease.meixue.data.model.goods;

public class GoodsProduct {

    public long id;
    public String name;
    public String spec;
    public String description;
    public String imageUrl;
    public String salePrice;
    public String url;

    /**
     * Holds a GoodsStatusConstant code; 1, on sale, matches none of the helpers below.
     */
    public int status;
    public int leftCount;

    public boolean isPreSale() {
        return status == GoodsStatusConstant.STATUS_PRE_SALE;
    }

    public boolean isSaleOut() {
        return status == GoodsStatusConstant.STATUS_SALE_OUT;
    }

    /** A flash sale is running (buyers are queued). */
    public boolean isOnFlashSale() {
        return status == GoodsStatusConstant.STATUS_IN_QUEUE;
    }

    public String skuId;

    public boolean isFreeShipping;
}
