/*
 * List item pairing a Comment with a separate text string; both fields are public and set by the
 * constructor.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Comment;

public class CommentItem extends ListItemBase {
    public Comment comment;
    public String text;

    public CommentItem(Comment comment, String text) {
        this.comment = comment;
        this.text = text;
    }
}
