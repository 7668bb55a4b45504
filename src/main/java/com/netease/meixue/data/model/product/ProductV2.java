/*
 * Models one product: images, SKUs, price strings, brand, a map of name arrays, channel links,
 * ratings, evaluations, tags, sharing data and an EnjoyGently entry, all parcelable.
 * getDisplayName picks one name from nameMap by index. The two channel helpers scan channelLinks
 * in list order and stop at the first match. writeToParcel and the Parcel constructor must mirror
 * each other field for field, including the size-prefixed encoding used for nameMap, because a
 * Parcel keeps no names. Nested types are rebuilt through their CREATOR or class loader.
 */
package com.netease.meixue.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.TagSummary;
import com.netease.meixue.data.model.UserResContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductV2 implements Parcelable {

    public String id;

    public List<ImageAttributes> images;

    public List<SkuDetail> skus;

    public String price;

    public String displayPrice;

    public String currencyCode;

    public BrandSummary brand;

    /**
     * Only the productNameList entry is read by this class, and getDisplayName indexes its array
     * by channel type.
     */
    public Map<String, String[]> nameMap;

    public boolean grassFlag;

    public List<ChannelLink> channelLinks;

    public String showChannelPrice;

    public String trialUrl;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 用户评级
     */
    public float userRating;

    /**
     * 笔记评分
     */
    public int noteScore;

    /**
     * 评测
     */
    public List<Evaluation> evaluations;

    public UserResContext userResContext;

    public ShareInfoMap shareInfoMap;

    public List<TagSummary> tags;

    public String detail;

    public String zhName;

    public String enName;

    // 优先显示的名字
    public int mainName;

    public String ingredientConclusion;

    public EnjoyGently enjoyGently;

    /**
     * Returns the entry at index channelType of productNameList. It falls back to an empty string
     * when the map, key or array is missing, or when the array is too short. Example: with three
     * names, channelType 2 gives the third name and channelType 3 gives the fallback. channelType
     * must be non-negative, since a negative value passes the length check and the array access
     * then throws. A null element is returned as null.
     */
    public String getDisplayName(int channelType) {
        String displayName = "";
        if (nameMap != null && nameMap.containsKey("productNameList")) {
            String[] nameList = nameMap.get("productNameList");
            if (nameList != null && nameList.length > channelType) {
                displayName = nameList[channelType];
            }
        }
        return displayName;
    }

    /**
     * Skips null links and returns at the first match. A null or empty list, or no matching link,
     * gives false.
     */
    public boolean hasChannelInPromotion() {
        if (channelLinks != null && !channelLinks.isEmpty()) {
            for (ChannelLink channelLink : channelLinks) {
                // priceTrend 为 4 表示促销中
                if (channelLink != null && channelLink.priceTrend == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first link, in list order, that ChannelLinkMapper.isSelfSupport accepts. It
     * returns null when the list is null or empty or no link matches. Null entries are handed to
     * isSelfSupport unchecked.
     */
    public ChannelLink getSelfSupportChannel() {
        if (channelLinks != null && !channelLinks.isEmpty()) {
            for (ChannelLink channelLink : channelLinks) {
                if (ChannelLinkMapper.isSelfSupport(channelLink)) {
                    return channelLink;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire format. The Parcel constructor reads the same sequence, so a new
     * field has to go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so null lists survive the round trip.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.skus);
        dest.writeString(this.price);
        dest.writeString(this.displayPrice);
        dest.writeString(this.currencyCode);
        dest.writeParcelable(this.brand, flags);

        // A null nameMap is written as empty. Its size goes first so the reader knows how many key and
        // array pairs follow.
        dest.writeInt(nameMap == null ? 0 : nameMap.size());
        if (nameMap != null) {
            // Entries go out in the map's own iteration order, and the reader rebuilds into a
            // HashMap, so that order is not kept. A null array is written as -1 and read back as
            // null.
            for (Map.Entry<String, String[]> entry : nameMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringArray(entry.getValue());
            }
        }

        dest.writeByte(grassFlag ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.channelLinks);
        dest.writeString(this.showChannelPrice);
        dest.writeString(trialUrl);
        dest.writeLong(endTime);
        dest.writeFloat(userRating);
        dest.writeInt(noteScore);
        dest.writeTypedList(this.evaluations);
        dest.writeParcelable(this.userResContext, flags);
        dest.writeParcelable(this.shareInfoMap, flags);
        dest.writeTypedList(this.tags);
        dest.writeString(this.detail);
        dest.writeString(this.zhName);
        dest.writeString(this.enName);
        dest.writeInt(this.mainName);
        dest.writeString(this.ingredientConclusion);
        dest.writeParcelable(this.enjoyGently, flags);
    }

    public ProductV2() {
    }

    protected ProductV2(Parcel in) {
        this.id = in.readString();
        this.images = in.createTypedArrayList(ImageAttributes.CREATOR);
        this.skus = in.createTypedArrayList(SkuDetail.CREATOR);
        this.price = in.readString();
        this.displayPrice = in.readString();
        this.currencyCode = in.readString();
        this.brand = in.readParcelable(BrandSummary.class.getClassLoader());

        // The count tells how many key and array pairs follow. A map written as null comes back as
        // an empty HashMap rather than null, so getDisplayName on the copy still returns the empty
        // fallback. Example: one entry gives count 1 and one loop pass.
        int fieldSize = in.readInt();
        nameMap = new HashMap<>(fieldSize);
        for (int i = 0; i < fieldSize; i++) {
            String key = in.readString();
            String[] names = in.createStringArray();
            nameMap.put(key, names);
        }

        this.grassFlag = in.readByte() != 0;
        this.channelLinks = in.createTypedArrayList(ChannelLink.CREATOR);
        this.showChannelPrice = in.readString();
        this.trialUrl = in.readString();
        this.endTime = in.readLong();
        this.userRating = in.readFloat();
        this.noteScore = in.readInt();
        this.evaluations = in.createTypedArrayList(Evaluation.CREATOR);
        this.userResContext = in.readParcelable(UserResContext.class.getClassLoader());
        this.shareInfoMap = in.readParcelable(ShareInfoMap.class.getClassLoader());
        this.tags = in.createTypedArrayList(TagSummary.CREATOR);
        this.detail = in.readString();
        this.zhName = in.readString();
        this.enName = in.readString();
        this.mainName = in.readInt();
        this.ingredientConclusion = in.readString();
        this.enjoyGently = in.readParcelable(EnjoyGently.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductV2> CREATOR = new Parcelable.Creator<ProductV2>() {
        @Override
        public ProductV2 createFromParcel(Parcel source) {
            return new ProductV2(source);
        }

        @Override
        public ProductV2[] newArray(int size) {
            return new ProductV2[size];
        }
    };
}
