package com.netease.meixue.data.comment;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads replies by resource type and id; the repository is field-injected and null until
 * CommentListUseCaseMembersInjector has run.
 */
public class CommentListUseCase extends BaseRequest<Pagination<Comment>> {

    @Inject
    CommentService repository;
    private int resourceType;
    private String resourceId;

    @Inject
    public CommentListUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public Observable<Pagination<Comment>> createObservable() {
        // Uses the last values set; unset, the resource type is 0 and the id null.
        return repository.getReplies(resourceType, resourceId);
    }
}
