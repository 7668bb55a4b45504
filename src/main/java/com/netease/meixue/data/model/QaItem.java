/*
 * One question and answer feed item. Depending on type, it may carry a question, an answer, or
 * both. The count fields are longs, and the author, replyAuthor and answerAuthors users are stored
 * separately from authorReply, a Comment.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class QaItem {

    public String id;

    public int type;

    public Question question;

    public Answer answer;

    public String backgroundUrl;

    public List<String> images;

    public String title;

    public User author;

    public User replyAuthor;

    public String text;

    public long createTime;

    public long praisedCount;

    public long answerCount;

    public long commentCount;

    public List<User> answerAuthors;

    public SocialStat socialStat;

    public boolean hotFlag;

    public boolean newFlag;

    public Comment authorReply;

    public boolean praised;

    public boolean answered;

    public String pvid;

    public String abtest;

}
