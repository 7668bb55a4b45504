/*
 * Received-comment variant holding a reply feed; the constructor stores type 1 through the
 * superclass setter, setting it apart from the feed (2) and dynamic (3) variants.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.feed.ReplyFeed;

public class ReceivedReplyComment extends ReceivedComment {

    private ReplyFeed replyComment;

    public ReceivedReplyComment() {
        super.setType(1);
    }

    public ReplyFeed getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(ReplyFeed replyComment) {
        this.replyComment = replyComment;
    }
}
