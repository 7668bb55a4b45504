/*
 * Public-field profile record with a region, a birthday and many per-user counters, where each int
 * counter reads as 0 until set.
 */
package com.netease.meixue.domain.model;

public class UserDetail {
    public String id;
    public String avatarUrl;
    public String backgroundUrl;
    public String customBackground;
    public String name;
    public String signature;
    public String age;
    public IdNamePair skinType;
    public int gender;
    public Regionalism region;
    public String description;
    public boolean followed;
    public boolean isVip;
    /**
     * Held as a long with no unit checked here; 0 when unset.
     */
    public long birthday;
    public int authType;

    public int fansCount;
    public int followCount;
    public int followedTagCount;
    public int followedBrandCount;
    public int noticeCount;
    public int sysNoticeCount;
    public int commentCount;
    public int publishedNoteCount;
    public int publishedRepoCount;
    public int favorRepoCount;
    public String constellation;

    public int trendCount;
}
