/*
 * Loads a user's detail from the user service by a string key, which is given at construction and
 * can be read or replaced later.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class KeyedFetchRequest extends BaseRequest {

    private final UserService repository;

    /**
     * Unlike repository, this field is not final: setKey swaps it, and the next createObservable
     * call fetches the detail for the new key.
     */
    private String key;

    @Inject
    public KeyedFetchRequest(String key, UserService repository, TaskExecutor executor,
                             SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.key = key;
        this.repository = repository;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Observable createObservable() {
        return repository.getUserDetail(key);
    }
}
