/*
 * Fetches one comment by id through the constructor-supplied repository, returning the
 * repository's observable unchanged.
 */
package com.netease.meixue.data.comment;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CommentDetailUseCase extends BaseRequest<Comment> {

    private CommentService repository;
    private String commentId;

    @Inject
    public CommentDetailUseCase(final CommentService repository, final TaskExecutor threadExecutor, final SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before createObservable; if it is unset, the id passed on is null.
     */
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public Observable<Comment> createObservable() {
        // Unlike AllCommentsUseCase there is no onErrorReturn here, so a failed fetch reaches the
        // subscriber as an error.
        return repository.getComment(commentId);
    }
}
