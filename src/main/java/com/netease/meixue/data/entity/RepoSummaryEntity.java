package com.netease.meixue.data.entity;

import com.google.b.a.c_2;

import java.util.List;

/**
 * Repo in list form. Here cover is a String, whereas RepoEntity holds it as an ImageEntity. The id
 * and imageUrl annotations match those in RepoEntity.
 */
public class RepoSummaryEntity {
    public String abtest;
    public UserEntity author;
    public String backgroundUrl;
    public String cover;
    public String coverAttachmentUrl;
    public int essenceStatus;
    @c_2(a = "id", b = "repoId") public String id;
    @c_2(a = "imageUrl", b = "coverImg") public String imageUrl;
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
