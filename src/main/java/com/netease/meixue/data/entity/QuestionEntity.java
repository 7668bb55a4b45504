/*
 * One question as read from a response: title, description, author, creation time, answer count,
 * follow and answered flags, one attached answer, tags, a category, media items, social counts and
 * share info.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class QuestionEntity {
    public String id;
    public String title;
    public String description;
    public String abtest;
    public String pvid;
    public String imageUrl;
    public String textColor;
    public int answerCount;
    public boolean followed;
    public UserEntity author;
    public long createTime;
    public AnswerEntity answer;
    public String parentId;
    public boolean answered;
    public List<TagEntity> tags;
    public IdNamePairEntity category;
    public SocialStatEntity socialStat;
    public List<MediaEntity> medias;
    public ShareInfoMapEntity shareInfoMap;
}
