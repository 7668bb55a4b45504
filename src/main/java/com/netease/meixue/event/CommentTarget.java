/*
 * Immutable description of a comment target: an int kind, a label and a reply count, plus either a
 * full Comment or only a comment id.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Comment;

public class CommentTarget {
    private final int kind;
    private final String label;
    private final int replyCount;
    private final String commentId;

    private final Comment comment;

    /**
     * Takes commentId from comment.id so the two getters agree; a null comment gives a null id
     * rather than a NullPointerException.
     */
    public CommentTarget(int kind, String label, int replyCount, Comment comment) {
        this.kind = kind;
        this.label = label;
        this.replyCount = replyCount;
        this.comment = comment;
        this.commentId = comment == null ? null : comment.id;
    }

    /**
     * For callers with only an id: getComment returns null, so (kind, label, 3, "42") yields id
     * "42" and no Comment.
     */
    public CommentTarget(int kind, String label, int replyCount, String commentId) {
        this.kind = kind;
        this.label = label;
        this.replyCount = replyCount;
        this.comment = null;
        this.commentId = commentId;
    }

    public int getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public Comment getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

}
