/*
 * Builds one CommentService.likeComment request from three values set beforehand: type, keyword
 * and hot. Callers set them through the setters and then obtain the observable. Any field left
 * unset goes out as 0, null or false.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class FeedUseCase extends BaseRequest {
    private final CommentService repository;

    private int type;
    private String keyword;
    private boolean hot;

    @Inject
    FeedUseCase(CommentService repository, TaskExecutor threadExecutor,
                      SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    /**
     * Reads the fields at call time, so a later setter call affects only observables created after
     * it.
     */
    @Override
    public Observable createObservable() {
        return repository.likeComment(type, keyword, hot);
    }
}
