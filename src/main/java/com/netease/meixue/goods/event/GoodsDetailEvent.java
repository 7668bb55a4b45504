/*
 * Event holding a product's id, selected state, title, detail link and list position. The
 * constructor sets every field, and all fields are public and mutable.
 */
package com.netease.meixue.goods.event;

/**
 * 商品详情
 */

public class GoodsDetailEvent {


    public long id; // 商品id

    public boolean isSelected;  // 收藏状态

    public String title; // 标题

    public String url; // 详情url

    public int position;

    public GoodsDetailEvent(long id, boolean isSelected, String title, String url, int position
                            ) {
        this.id = id;
        this.isSelected = isSelected;
        this.title = title;
        this.url = url;
        this.position = position;
    }
}
