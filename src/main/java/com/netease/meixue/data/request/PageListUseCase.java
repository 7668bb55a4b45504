/*
 * Pages through the brands a user follows. applyPageParam copies the last id and limit out of a
 * PageParam, and createObservable sends those copied values to getFollowedBrands.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.PageParam;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PageListUseCase extends BaseRequest {

    private UserService repository;
    private String lastId;
    private long limit;

    /**
     * Copies the values rather than keeping the PageParam, so later changes to that object take
     * effect only after another call; a null argument throws NullPointerException.
     */
    public void applyPageParam(PageParam pageParam){
        this.lastId = pageParam.getLastId();
        this.limit = pageParam.getLimit();
    }

    @Inject
    public PageListUseCase(UserService repository,
            TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getFollowedBrands(lastId, limit);
    }

}
