/*
 * A request whose observable comes from UserService.getMentionUsers, called with the stored
 * cache-control string. That string starts as "no-cache", and setCacheControl can replace it
 * before createObservable reads it.
 */
package com.netease.meixue.data.cache;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class CacheControlFetch extends BaseRequest{
    /**
     * This value is read only when createObservable runs, so changing it afterwards does not alter
     * an observable that has already been built.
     */
    private String cacheControl = "no-cache";
    private UserService cacheRepository;

    @Inject
    public CacheControlFetch(UserService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.cacheRepository = repository;
    }


    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Override
    public rx.Observable createObservable() {
        return cacheRepository.getMentionUsers(cacheControl);

    }
}
