/*
 * Fetches comments for a type and id by calling repository.getComments, the same call
 * AllCommentsUseCase makes when loadHot is true. The repository is supplied through the
 * constructor.
 */
package com.netease.meixue.data.comment;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CommentRepliesUseCase extends BaseRequest<Pagination<Comment>> {

    private CommentService repository;
    private int type;
    private String id;

    @Inject
    public CommentRepliesUseCase(final CommentService repository, final TaskExecutor threadExecutor, final SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Must be called before createObservable; an unset type is 0 and an unset id is null.
     */
    public void setArguments(int type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public Observable<Pagination<Comment>> createObservable() {
        // The repository observable is returned as is, so its errors and threading reach the
        // caller unchanged here.
        return repository.getComments(type, id);
    }
}
