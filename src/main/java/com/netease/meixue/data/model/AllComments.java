package com.netease.meixue.data.model;

import java.util.List;

/**
 * The comments of one source as the comment page shows them.
 */
public class AllComments {

    public CommentsSource mCommentsSource;

    public Comment mCurrentComment;

    public List<Comment> mHotComments;

    public List<Comment> mNewComments;

    public int mTotalCommentCount;

    public boolean isNewCommentsHasNext;
}
