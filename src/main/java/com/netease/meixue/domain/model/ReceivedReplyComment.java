/*
 * Received comment that carries a ReplyFeed in replyComment.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.ReceivedComment;

import com.netease.meixue.data.model.feed.ReplyFeed;

public class ReceivedReplyComment extends ReceivedComment {
    private ReplyFeed replyComment;


    public ReceivedReplyComment(){
        // Sets the inherited type to 1, which tells this kind apart from the feed (2) and dynamic
        // (3) variants.
        setType(1);
    }


    public ReplyFeed getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(ReplyFeed replyComment) {
        this.replyComment = replyComment;
    }

}
