/*
 * Short form of a repo for lists, with its author, title, images, counts, tags and privacy flag.
 */
package com.netease.meixue.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepoSummaryEntity {
    public String abtest;
    public UserEntity author;
    public String backgroundUrl;
    public String cover;
    public String coverAttachmentUrl;
    public int essenceStatus;
    /**
     * Gson accepts either id or repoId here, as in RepoEntity.
     */
    @SerializedName(value = "id", alternate = "repoId") public String id;
    /**
     * Reads imageUrl or coverImg; cover here is a plain string, unlike the ImageEntity cover in
     * RepoEntity.
     */
    @SerializedName(value = "imageUrl", alternate = "coverImg") public String imageUrl;
    public int likeCount;
    public int praiseCount;
    public boolean privacy;
    public int productCount;
    public String pvid;
    public int type;
    public int readCount;
    public List<TagEntity> tags;
    public String timeTip;
    public String title;
    public int coverImageSource;
}
