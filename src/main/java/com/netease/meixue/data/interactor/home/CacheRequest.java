/*
 * Requests a page of personal recommendations from the home service using offset, limit and a
 * cache-control value.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class CacheRequest extends BaseRequest {

    private HomeService repository;
    /**
     * Defaults: start at offset 0 and ask for ten items.
     */
    private int offset = 0;
    private int limit = 10;
    private String cacheControl;

    @Inject
    public CacheRequest(HomeService  repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }


    @Override
    public Observable createObservable() {

        // Only the first page may come from the cache
        if (offset != 0) {
            cacheControl = "no-cache";
        }

        return repository.getPersonalRecommend(cacheControl, offset, limit);
    }
}
