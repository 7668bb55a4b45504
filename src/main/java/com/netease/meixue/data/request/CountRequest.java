/*
 * Queries the user service's isUserFlagSet with an integer held in the request; setCount stores
 * the integer and createObservable passes it on.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CountRequest extends BaseRequest{

    private UserService repository;
    /**
     * Defaults to 0 until setCount runs, and that 0 is what createObservable would send.
     */
    private int count;

    @Inject
    public CountRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.isUserFlagSet(count);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
