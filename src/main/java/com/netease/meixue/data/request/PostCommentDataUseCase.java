/*
 * Posts a user comment. setComment builds a new PostCommentData from the type, resource id,
 * content and comment id, setImages attaches images to it, and createObservable submits the
 * current object through postUserComment. Calls must run in that order, because images passed in
 * before setComment are dropped.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.PostCommentData;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PostCommentDataUseCase extends BaseRequest {

    private UserService repository;
    private PostCommentData comment;

    @Inject
    public PostCommentDataUseCase(TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider,
            UserService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.postUserComment(comment);
    }

    public void setComment(int resType, String resId, String content, String commentId) {
        // A fresh object is made on each call, so images attached earlier are discarded and must
        // be set again after setComment.
        comment = new PostCommentData();
        comment.commentId = commentId;
        comment.resId = resId;
        comment.resType = resType;
        comment.content = content;
    }

    // Ignored until setComment has been called.
    public void setImages(List<ImageMedia> images) {
        if (comment != null) {
            // Stores the caller's list itself rather than a copy, so later changes to that list
            // show up in the comment.
            comment.images = images;
        }
    }

    // Returns a copy, never null.
    public List<ImageMedia> getImages() {
        return comment != null && comment.images != null ? new ArrayList<>(comment.images)
                : new ArrayList<ImageMedia>();
    }

}
