/*
 * Requests the binding accounts from UserService with no parameters. Its only state is the
 * injected repository, so createObservable needs no setup and can be called any number of times.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class EmptyRequest extends BaseRequest {
    private UserService repository;

    @Inject
    public EmptyRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getBindingAccounts();
    }

}
