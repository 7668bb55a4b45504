package com.netease.meixue.data.model.goods;

import java.util.List;

public class GoodsFlashSale {

    public GoodsTopInfo topInfo;
    public List<Item> topList;
    public List<Item> saleOutList;

    /**
     * One flash-sale item. Its status decides which of the three checks below returns true.
     */
    public static class Item {
        public long id;
        public String activeDesc;
        public String thumbnail;
        public String imageUrl;
        public String url;
        public String title;
        public String spec;
        public String recoWords;
        public String originPrice;
        public String salePrice;

        /**
         * Holds GoodsStatusConstant values. STATUS_IN_QUEUE matches none of the checks below, so
         * all three return false for it.
         */
        public int status;
        public long saleTime;
        public int leftCount;

        public int type;

        public boolean noticed;

        public String skuId;

        public String promotionsId;

        public boolean isPreSale() {
            return status == GoodsStatusConstant.STATUS_PRE_SALE;
        }

        public boolean isOnSale() {
            return status == GoodsStatusConstant.STATUS_ON_SALE;
        }

        public boolean isSaleOut() {
            return status == GoodsStatusConstant.STATUS_SALE_OUT;
        }

        /** A flash sale is running (buyers are queued). */
        public boolean isOnFlashSale() {
            return status == GoodsStatusConstant.STATUS_IN_QUEUE;
        }

        /** The flash sale has not begun: it opens at saleTime. */
        public boolean isPreFlashSale() {
            return saleTime > System.currentTimeMillis();
        }

        /** The flash sale is over and the item is back on sale at its regular price. */
        public boolean isOutOfData() {
            return isOnSale();
        }
    }

    public List<Item> list;
}
