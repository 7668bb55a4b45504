/*
 * Calls the user service's checkMobileExists with two strings and an Integer stored through
 * setParams; createObservable reads them at call time.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

public class StringIntegerUseCase extends BaseRequest {

    private UserService repository;
    private String first;
    private String second;
    /**
     * A boxed Integer, so it can be null; it and both strings stay null until setParams runs.
     */
    private Integer third;

    public StringIntegerUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setParams(String first, String second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Observable createObservable() {
        // The service takes the second value before the first.
        return repository.checkMobileExists(second, first, third);
    }
}
