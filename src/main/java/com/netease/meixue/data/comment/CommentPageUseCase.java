/*
 * Loads one page of comments for a type and id, starting from a cursor with a given page size. All
 * four values are taken from setArguments when the observable is built.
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

public class CommentPageUseCase extends BaseRequest<Pagination<Comment>> {

    private CommentService repository;
    private String cursor;
    private int pageSize;
    private String id;
    private int type;

    /**
     * The repository comes last here, unlike the other use cases in this package, and the factory
     * supplies it in this order.
     */
    @Inject
    public CommentPageUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread, CommentService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<Pagination<Comment>> createObservable() {
        // This is the same page request AllCommentsUseCase makes for newest comments, but without
        // error recovery, so failures reach the subscriber.
        return repository.getCommentsPage(type, id, cursor, pageSize);
    }

    /**
     * The parameter order matches the repository call; unset values leave type and pageSize at 0
     * and the strings null.
     */
    public void setArguments(int type, String id, String cursor, int pageSize) {
        this.type = type;
        this.id = id;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }
}
