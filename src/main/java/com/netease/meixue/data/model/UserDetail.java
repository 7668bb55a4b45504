/*
 * Carries the full profile and counters of one user as read from JSON. User.getUserByUserDetail
 * narrows it into a User, renaming some fields along the way.
 */
package com.netease.meixue.data.model;

public class UserDetail {
    public String id;
    public String avatarUrl;
    public String name;
    public String age;
    public String signature;
    public IdNamePair skinType;
    public String backgroundUrl;
    public String customBackground;
    public int gender;
    public boolean followed;
    public int favorNoteCount;
    public int publishedNoteCount;
    public int commentCount;
    public long birthday;
    public String constellation;
    public int favoredCount;
    public int praisedCount;
    public int publishedRepoCount;
    /**
     * Becomes User.draftCount when converted.
     */
    public int unPublishedRepoCount;
    public int favorRepoCount;
    public int fansCount;
    public int publishedVideoCount;
    public int favorVideoCount;
    /**
     * Becomes User.authDescription when converted; isVip likewise becomes User.vip.
     */
    public String description;
    public ShareInfoMap shareInfoMap;

    public int followedTagCount;
    public int followedBrandCount;
    public int followedQuestionCount;

    public int createdCollectsCount;

    //VIP
    public boolean isVip;

    public int followCount;
    public int trendCount;
    public int noticeCount;
    public int sysNoticeCount;
    public int orderCount;

    public int publishedAnswerCount;
    public int favorAnswerCount;

    //地理信息
    public Regionalism region;

    /**
     * getUserByUserDetail does not copy this, so a converted User has a null source.
     */
    public UserSource source;

    public int authType;
}
