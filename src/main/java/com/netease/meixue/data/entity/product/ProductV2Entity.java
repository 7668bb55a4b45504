/*
 * Plain data holder for one product, with names, scores, SKUs, brand, tags, images, prices, share
 * info, evaluations and channel links. Every field is public and mutable and there are no methods,
 * so whatever fills an instance decides each value and nothing here checks or defaults them.
 */
package com.netease.meixue.data.entity.product;

import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.ShareInfoMapEntity;
import com.netease.meixue.data.entity.SkuDetailEntity;
import com.netease.meixue.data.entity.TagSummaryEntity;
import com.netease.meixue.data.entity.UserResContextEntity;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.product.EnjoyGently;
import com.netease.meixue.data.model.product.Evaluation;

import java.util.List;
import java.util.Map;

public class ProductV2Entity {

    public String id;
    public String zhName;
    public String enName;
    /**
     * Primitive fields stay 0, 0f or false when never set, so a zero here cannot be told apart
     * from a missing value.
     */
    public int noteScore;
    public long endTime;
    public float userRating;
    public Map<String,String[]> nameMap;
    public List<SkuDetailEntity> skus;
    public BrandSummaryEntity brand;
    public List<TagSummaryEntity> tags;
    public UserResContextEntity userResContext;
    public List<ImageAttributes> images;
    public String detail;
    public EnjoyGently enjoyGently;
    public String currencyCode;
    /**
     * Prices are plain strings kept beside currencyCode; nothing here parses, rounds or formats
     * them.
     */
    public String price;
    public String displayPrice;
    public boolean grassFlag;
    public ShareInfoMapEntity shareInfoMap;
    public List<Evaluation> evaluations;
    public String trialUrl;
    public List<ChannelLink> channelLinks;
    public String showChannelPrice;
    public String ingredientConclusion;
    public int mainName;
}
