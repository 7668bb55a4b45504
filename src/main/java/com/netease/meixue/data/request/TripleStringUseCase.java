/*
 * Calls getVerifyToken on the user service with three strings set together through setParams;
 * createObservable passes them in their stored order, first to third.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class TripleStringUseCase extends BaseRequest {

    private UserService repository;
    /**
     * All three are null until setParams runs, and each call replaces every one of them, so a
     * single value cannot be changed alone.
     */
    private String first;
    private String second;
    private String third;

    @Inject
    public TripleStringUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getVerifyToken(first, second, third);
    }

    public void setParams(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
