/*
 * Holds one note as read from a response: its text and images, author, praise, share, collect and
 * comment counts, tags, price strings, and the product and SKU it refers to. Nested entities such
 * as UserEntity, ProductEntity and ShareInfoMapEntity carry the linked data.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class NoteEntity {
    public String id;
    public UserEntity author;
    public List<ImageEntity> images;
    public List<String> imageArray;
    public String text;
    public int praiseCount;
    public int shareCount;
    public int collectCount;
    public int commentCount;
    public UserProductEntity userProduct;
    public List<CommentEntity> comments;
    public boolean collected;
    public int productType;
    public String displayPrice;
    public String leftTimeTip;
    public String originalPrice;
    public String currencyCode;
    public String rmbPrice;
    public String price;
    public List<TagEntity> tags;
    public String userId;
    public UserEntity user;
    /**
     * praised and hasPraised are boxed Booleans, so each stays null when the response omits it,
     * while the primitive collected defaults to false.
     */
    public Boolean praised;
    public int essenceStatus;
    public Boolean hasPraised;
    public int emotion; // 笔记的情感
    public PurchaseWayEntity purchaseWay;
    public int type;
    public String productId;
    public String title;
    public ProductEntity product;  // 笔记里面的商品
    public String skuValue;
    public String skuId;
    public String trialId;
    public String currencyName;
    public boolean crawled;
    public ShareInfoMapEntity shareInfoMap;
}
