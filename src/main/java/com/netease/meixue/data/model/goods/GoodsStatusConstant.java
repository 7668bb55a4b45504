/*
 * Integer goods status codes one to four, compared against the status fields of products and
 * flash-sale items.
 */
package com.netease.meixue.data.model.goods;

public class GoodsStatusConstant {

    // 1 在售（售卖中）
    public final static int STATUS_ON_SALE = 1;
    // 2 预售（未完结）
    public final static int STATUS_PRE_SALE = 2;
    // 3 排队中
    public final static int STATUS_IN_QUEUE = 3;
    // 4 售罄
    public final static int STATUS_SALE_OUT = 4;
}
