/*
 * Header title, subtitle and image, which GoodsPageInfo takes from the flash sale.
 */
package com.netease.meixue.data.model.goods;

public class GoodsTopInfo {

    public String title;
    public String subTitle;
    public String imageUrl;
}
