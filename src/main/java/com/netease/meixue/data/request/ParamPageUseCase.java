/*
 * Requests the user's addresses as a CachedRequest subclass, forwarding timestamp and status to
 * getUserAddresses. It declares no setters of its own, so those two values are its only inputs.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.CachedRequest;

import javax.inject.Inject;

import rx.Observable;

public class ParamPageUseCase extends CachedRequest {

    private UserService repository;

    @Inject
    public ParamPageUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // timestamp and status are inherited from CachedRequest.
        return repository.getUserAddresses(timestamp, status);
    }
}
