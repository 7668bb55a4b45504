/*
 * Looks up an address from the user service by a key that setKey stores; createObservable passes
 * the current key to getAddress.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class StringKeyUseCase extends BaseRequest {

    private UserService repository;
    /**
     * There is no initial value, so the key is null until setKey is called.
     */
    private String key;

    @Inject
    public StringKeyUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Observable createObservable() {
        return repository.getAddress(key);
    }

}
