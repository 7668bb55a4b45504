/*
 * Carries one note for display. It holds title and text, tags, author, images in two forms (Image
 * objects and plain strings), praise, comment, collect and share counts, the current user's
 * collected and praised flags, the linked product with price and currency fields, share info and
 * recommendation data (reason, pvid, abtest, time-left tip).
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Tag;

import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Product;

import java.util.List;

public class Note2 {

    public String id;
    public List<Tag> tags;
    public String title;
    public String text;
    public String userId;
    public User author;
    public int praiseCount;
    public int commentCount;
    public int type;
    public int emotion;
    public List<Image> images;
    public List<String> imageArray;
    public boolean collected;
    public boolean hasPraised;
    public int collectCount;
    public int shareCount;
    public ShareInfoMap shareInfoMap;
    public Product product;
    public NameMap nameMap;
    public String productName;
    public String productId;
    public String skuId;
    public UserProduct userProduct;
    public int productType;
    public String currencyCode;   // 币种标志
    public String currencyName;
    public String displayPrice;  // 显示价格
    public String price;         // 价格

    public String recommendReason;
    public String pvid;
    public String abtest;

    public String leftTimeTip; // 限时推荐的剩余时间描述

}
