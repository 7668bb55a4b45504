/*
 * Fetches locations from the user service for an id stored through setId. createObservable reads
 * the id when it is called, so the last value set is the one sent.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class LongUseCase extends BaseRequest {

    private UserService repository;
    /**
     * A boxed Long, so it is null until setId is called.
     */
    private Long id;

    @Inject
    public LongUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Observable createObservable() {
        return repository.getLocations(id);
    }

}
