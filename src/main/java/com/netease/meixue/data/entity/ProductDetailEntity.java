/*
 * Full detail of one product as read from a response: its names, brand, description and usage,
 * tags, prices, images, note and record counts, SKUs, channel links and share data. nameMap and
 * prices come as string arrays, and skus lists each variant as a SkuDetailEntity.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.model.ChannelLink;

import java.util.List;
import java.util.Map;

public class ProductDetailEntity {
    public String id;
    public String name;
    public String zhName;
    public String detail;
    public String type;
    public int mainName;
    public String enName;
    public Map<String, String[]> nameMap;
    public String introduction;
    public BrandSummaryEntity brand;
    public String usage;
    public List<TagSummaryEntity> tags;
    public String[] prices;
    public ImageAttributesEntity[] imageUrls;
    public int notesCount;
    public int recordCount;

    public UserResContextEntity userResContext;

    public String foreignName;
    /**
     * Gson reads trialEndTime only from the JSON key endTime and never from the field's own name.
     */
    @SerializedName(value = "endTime") public long trialEndTime; // 试用结束时间
    public String imageUrl;
    public String trialUrl;
    public String location; // 商品产地
    public String price;
    public String displayPrice;
    public int repoCount;

    public boolean grassFlag;
    public List<SkuDetailEntity> skus;
    public String currencyCode;
    public String showChannelPrice;
    public ShareInfoEntity shareInfo;
    public List<ChannelLink> channelLinks;
    public ShareInfoMapEntity shareInfoMap;
}
