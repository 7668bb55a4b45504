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
 * Loads replies by page number and query; the repository is field-injected and null until
 * CommentListUseCaseMembersInjector has run.
 */
public class CommentListUseCase extends BaseRequest<Pagination<Comment>> {

    @Inject
    CommentService repository;
    private int pageNumber;
    private String query;

    @Inject
    public CommentListUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public Observable<Pagination<Comment>> createObservable() {
        // Uses the last values set; unset, the page number is 0 and the query null.
        return repository.getReplies(pageNumber, query);
    }
}
