/*
 * Requests the current user's detail from the user service. It takes no parameters, so every
 * createObservable call issues the same query and no setter needs to run first.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NoParamUseCase extends BaseRequest {

    private UserService repository;

    @Inject
    public NoParamUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getCurrentUserDetail();
    }
}
