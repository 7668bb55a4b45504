/*
 * Requests a slice of the home flow given by offset and limit, which setRange stores and
 * createObservable forwards to the home service.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class RangeRequest extends BaseRequest {

    private HomeService  repository;
    /**
     * Boxed Integers, so both are null until setRange runs, and null is passed on unchanged.
     */
    private Integer offset;
    private Integer limit;

    @Inject
    public RangeRequest(HomeService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setRange(Integer offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable createObservable() {
        return repository.getHomeFlow(offset, limit);
    }
}
