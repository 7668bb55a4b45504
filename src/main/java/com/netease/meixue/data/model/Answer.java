/*
 * Carries one answer to a question with its author, images, media, social counters, the author's
 * reply comment, the current user's praised and collected flags, and tracking fields.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class Answer {
    public ShareInfoMap shareInfoMap;
    public Question question;
    public String id;
    public String description;
    public List<String> images;
    public User author;
    public long createTime;
    public long updateTime;
    public SocialStat socialStat;
    public boolean praised;
    public String pvid;
    public String abtest;
    public List<Media> medias;

    public Comment authorReply;

    public boolean collected;
}
