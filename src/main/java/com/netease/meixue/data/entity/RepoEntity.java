/*
 * A repo as read from a response: its products, author, title, cover and background images, media,
 * tags, counts, privacy and state flags, and share data.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepoEntity {
    public List<UserProductEntity> userProduct;
    public boolean privacy;
    public int collectCount;
    public String backgroundUrl;
    public UserEntity author;
    public boolean collected;
    /**
     * Gson fills id from either id or repoId.
     */
    @SerializedName(value = "id", alternate = "repoId") public String id;
    public int praiseCount;
    public List<MediaEntity> medias;
    public int productCount;
    public List<TagEntity> tags;
    public boolean praised;
    public int essenceStatus;
    public String coverAttachmentUrl;
    public IdNamePairEntity skincareTag;
    public String abtest;
    public String pvid;
    public String recommendReason;
    public ImageEntity cover;
    public String webUrl;
    public int type;
    public String timeTip;
    public int shareCount;
    public String title;
    public int commentCount;
    public int readCount;
    public int likeCount;
    /**
     * Gson fills imageUrl from either imageUrl or coverImg; this is separate from the cover and
     * coverAttachmentUrl fields.
     */
    @SerializedName(value = "imageUrl", alternate = "coverImg") public String imageUrl;
    public boolean createTimeline;
    public ShareInfoEntity shareInfo;
    public ShareInfoMapEntity shareInfoMap;
    public int coverImageSource;
}
