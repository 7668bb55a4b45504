/*
 * A reply: its id, its text, the replying UserSummary, the attached images and the Feed it points
 * at. Unlike the feed types, it does not extend Feed but holds one in feed. The target's own
 * fields, resType included, are therefore read from that object rather than from the reply.
 */
package com.netease.meixue.data.model.feed;

import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.UserSummary;
import java.util.List;

public class ReplyFeed {

    public String id;

    public String content;

    public UserSummary user;

    public List<ImageMedia> images;

    public Feed feed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserSummary getUser() {
        return user;
    }

    public void setUser(UserSummary user) {
        this.user = user;
    }

    public List<ImageMedia> getImages() {
        return images;
    }

    public void setImages(List<ImageMedia> images) {
        this.images = images;
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }
}
