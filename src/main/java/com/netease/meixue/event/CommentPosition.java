/*
 * Pairs a Comment with an int position; the comment is final and position has no setter, so both
 * keep the values given to the constructor.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Comment;

public class CommentPosition {
    private final Comment comment;
    private int position;

    public CommentPosition(Comment comment, int position) {
        this.comment = comment;
        this.position = position;
    }

    public Comment getComment() {
        return comment;
    }

    public int getPosition() {
        return position;
    }

}
