/*
 * Maps comment entities to Comment models, including a nested reply mapped through this same
 * method. The user mapper arrives by field injection after construction, so transform must not run
 * before injection completes. The collection overload drops null results and returns an empty list
 * for null input.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.CommentEntity;
import com.netease.meixue.data.model.Comment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CommentListItemEntity2CommentMapper {

    /**
     * Set by the members injector after the no-arg constructor runs; null until then.
     */
    @Inject UserEntityDataMapper userEntityDataMapper;

    @Inject
    public CommentListItemEntity2CommentMapper(){}

    public Comment transform(CommentEntity entity) {
        Comment comment = null;
        if (entity != null) {
            comment = new Comment();
            comment.id = entity.id;
            comment.user = userEntityDataMapper.transform(entity.author);
            // author and user point at the same mapped object.
            comment.author = comment.user;
            comment.content = entity.content;
            comment.createTime = entity.createTime;
            comment.status = entity.status;
            comment.praised = entity.praised;
            comment.praiseCount = entity.praiseCount;
            comment.images = entity.images;
            comment.target = userEntityDataMapper.transform(entity.target);
            if (entity.replyComment != null) {
                // Recursion follows the reply chain, one level for each nested replyComment.
                comment.replyComment = transform(entity.replyComment);
            }
        }
        return comment;
    }

    public List<Comment> transform(Collection<CommentEntity> list) {
        List<Comment> commentList = new ArrayList<>();
        if (list != null) {
            Comment comment;
            for (CommentEntity commentListItem : list) {
                comment = transform(commentListItem);
                if (comment != null) {
                    commentList.add(comment);
                }
            }
        }
        return commentList;
    }

}
