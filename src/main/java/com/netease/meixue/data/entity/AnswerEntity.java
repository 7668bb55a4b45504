/*
 * Public-field holder for an answer: its question, author, text, images and media, times, social
 * stats, praise and collect flags, abtest, pvid, share info and the author's reply as a
 * CommentEntity.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class AnswerEntity {

    public String id;

    public QuestionEntity question;

    public UserEntity author;

    public String description;

    public List<String> images;

    public List<MediaEntity> medias;

    public long createTime;

    public long updateTime;

    public SocialStatEntity socialStat;

    public boolean praised;

    public boolean collected;

    public String abtest;

    public String pvid;

    public ShareInfoMapEntity shareInfoMap;

    public CommentEntity authorReply;
}
