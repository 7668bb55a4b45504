/*
 * A product as embedded in other responses, such as the product inside a note: its names, brand,
 * images, price and SKU, counts and channel links.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.ImageAttributes;

import java.util.List;

public class ProductEntity {
    public String zhName;
    public Brand brand;
    public int mainName;
    public String enName;
    public String usage;
    /**
     * Gson fills id from either id or productId, so both response shapes map to this field.
     */
    @SerializedName(value = "id", alternate = "productId")
    public String id;
    public String name;
    public NameMapEntity nameMap;
    public String imageUrl;
    public List<ImageAttributes> imageUrls;
    public String coverUrl;
    public String price;
    public String onSaleTime;
    public String colorBlockUrl;
    /**
     * Accepts either noteCount or reviewCount; noteCnt below is a separate key and is not merged
     * with this one.
     */
    @SerializedName(value = "noteCount", alternate = "reviewCount")
    public int noteCount;
    public SkuSummaryEntity sku;
    public boolean grassFlag;
    public List<ChannelLink> channelLinks;
    public String showChannelPrice;

    public int productType;
    public String launchTime;
    public String publishTime;
    public int recordCount;
    public int noteCnt;
}
