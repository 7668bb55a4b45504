package com.netease.meixue.domain.model;

import com.netease.meixue.domain.model.feed.Feed;

/**
 * createTime is a boxed Long and may be null. replyComment links to another Comment.
 */
public class Comment {
    public Long createTime;
    public String content;
    public String id;
    public Feed feed;
    public User user;
    public Comment replyComment;
}
