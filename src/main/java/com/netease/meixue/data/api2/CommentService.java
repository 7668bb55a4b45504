/*
 * Declares Rx calls for comments, most of them keyed by an int resource type plus a String id;
 * getCommentsPage adds the last comment id and a page size for paging, while getReceivedComments
 * takes the article type as a long.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ReceivedComment;

import rx.Observable;

public interface CommentService {
    /**
     * Emits Void, so any item it produces can only be null; callers learn the outcome from
     * completion or error.
     */
    Observable<Void> likeComment(int type,
                          String commentId,
                          boolean like);

    Observable<Pagination<Comment>> getComments(int type,
                                         String id);

    Observable<Pagination<Comment>> getCommentsPage(int articleTypeId,
                                             String articleId,
                                             String lastCommentId,
                                             int pageSize);

    Observable<Comment> getComment(String commentId);

    /**
     * Takes the resource type, then the resource id, like getComments.
     */
    Observable<Pagination<Comment>> getReplies(int resourceType, String resourceId);

    Observable<Pagination<ReceivedComment>> getReceivedComments(String articleId,
                                                         long articleType);

    Observable<CommentsSource> getCommentsSource(int articleTypeId,
                                          String articleId);
}
