/*
 * Flat, all-public form of a note, with product, pricing, counter and author fields. Unlike Note
 * it has no accessors and no equals or hashCode, so instances compare by identity.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class Note2 {
    public String id;
    public String text;
    public String title;
    /**
     * imageArray holds strings while images holds Image objects. They are separate fields, and
     * nothing here keeps them in step.
     */
    public List<String> imageArray;
    public List<Image> images;
    /**
     * 相关产品ID
     */
    public String productId;
    /**
     * 相关产品
     */
    public Product product;
    public int shareCount;
    public int collectCount;
    /**
     * 推荐理由
     */
    public String recommendReason;

    public NameMap nameMap;
    /**
     * 点赞数
     */
    public int praiseCount;
    /**
     * 功效
     */
    public int emotion;
    /**
     * 是否已点赞
     */
    public boolean hasPraised;
    /**
     * 是否已收藏
     */
    public boolean collected;
    public String abtest;
    /**
     * 单品价格
     */
    public String price;
    /**
     * 没有优惠价的情况下显示的价格
     */
    public String displayPrice;
    /**
     * Currency is kept as name and code strings here, not as the Currency object that Note uses.
     */
    public String currencyName;
    public String currencyCode;
    public String leftTimeTip;
    /**
     * 作者ID
     */
    public String userId;
    public User author;
    public int productType;
    public String skuId;
    public String productName;
    public int type;
    public List<Tag> tags;
    public int commentCount;
    public ShareInfoMap shareInfoMap;
    public UserProduct userProduct;

    public String pvid;
}
