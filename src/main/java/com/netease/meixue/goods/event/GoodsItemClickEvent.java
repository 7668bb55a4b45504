/*
 * Click event for a goods item posted on the RxBus. In the holders here, source is 1 for
 * flash-sale big cards and 4 for rows of more goods. The constructor does not set extraText or
 * extraCount, so they stay null and 0 unless assigned.
 */
package com.netease.meixue.goods.event;

/**
 * 商品条目点击事件
 */
public class GoodsItemClickEvent {

    /**
     * 商品id
     */
    public long id;

    /**
     * 商品Type
     */
    public int type;

    /**
     * 商品url
     */
    public String url;

    /**
     * 商品 位于第几位
     */
    public int position;

    /**
     * 0x1 限时抢购-大图
     * 0x4 更多好物
     */
    public int source;

    /**
     * 角标文案
     */
    public String extraText;

    /**
     * 角标数字
     */
    public int extraCount;

    public GoodsItemClickEvent(long id, int type, String url, int position,int source) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.position = position;
        this.source = source;
    }
}
