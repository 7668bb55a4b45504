/*
 * Passes a name string to UserService.deleteAddress. setName stores it and createObservable
 * forwards the current value, so it must be set before the observable is built.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NameRequest2 extends BaseRequest {

    private String name;
    private UserService repository;

    @Inject
    public NameRequest2(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Observable createObservable() {
        // The name is null when setName has not been called.
        return repository.deleteAddress(name);
    }

}
