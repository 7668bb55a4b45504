/*
 * Holds one user's detailed profile as a plain data object with public fields and no behavior:
 * identity and display fields, nested skin type and region objects, flags such as vip and
 * followed, and many activity counters. Callers read and write the fields directly.
 */
package com.netease.meixue.data.entity;

import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.UserSource;

public class UserDetailEntity {
    public String id;
    public String nickname;
    public String avatarUrl;
    public String backgroundUrl;
    public String signature;
    public String age;
    public String constellation;
    public IdNamePairEntity skinType;
    public RegionalismEntity region;
    /**
     * Primitive fields such as these default to 0 or false when never assigned, so an unset count
     * reads as zero, not null.
     */
    public int gender;
    public long birthday;
    public boolean vip;
    public int authType;
    public String authDescription;
    public int followCount;
    public int fansCount;
    public int followedTagCount;
    public int followedQuestionCount;
    public int followedBrandCount;
    public int publishedNoteCount;
    public int publishedRepoCount;
    public int publishedVideoCount;
    public int publishedAnswerCount;
    public int unPublishedRepoCount;
    public int praisedCount;
    public int favorNoteCount;
    public int favorRepoCount;
    public int favorVideoCount;
    public int favorAnswerCount;
    public int commentCount;
    public int createdCollectsCount;
    public boolean followed;
    public ShareInfoMap shareInfoMap;
    public UserSource source;
    public int activityCount;
    public int favoredCount;
    public int orderCount;
    public int noticeCount;
    public int sysNoticeCount;
}
