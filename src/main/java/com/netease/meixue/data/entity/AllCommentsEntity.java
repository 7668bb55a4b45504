package com.netease.meixue.data.entity;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.data.model.Pagination;

/**
 * The comment page pieces gathered for one resource: its source, the current comment, hot and new comments.
 */
public class AllCommentsEntity {

    public CommentsSource mCommentsSource;

    public Comment mCurrentComment;

    public Pagination<Comment> mHotComments;

    public Pagination<Comment> mNewComments;
}
