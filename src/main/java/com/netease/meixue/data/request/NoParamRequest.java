/*
 * Fetches the blocked-users list from the user service. It takes no parameters, so
 * createObservable can run right after construction, and every call makes the same getBlockedUsers
 * call.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NoParamRequest extends BaseRequest {

    /**
     * Final and set once in the constructor; the class holds no other state.
     */
    private final UserService repository;

    @Inject
    public NoParamRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getBlockedUsers();
    }

}
