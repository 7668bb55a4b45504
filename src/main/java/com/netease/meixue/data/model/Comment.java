/*
 * Holds one comment: content, time, status, praise data, images, and links to a feed, users and
 * the comment it replies to.
 */
package com.netease.meixue.data.model;

import java.util.List;
import com.netease.meixue.data.model.feed.Feed;

public class Comment {
    /**
     * createTime is a boxed Long and can be null, unlike the primitive praiseCount, so unboxing it
     * needs a null check.
     */
    public Long createTime;
    public String content;
    public String id;
    public Feed feed;
    public User user;
    public Comment replyComment;

    public User author;

    public User target;

    public List<ImageMedia> images;

    public long praiseCount;

    public boolean praised;

    public int status;
}
