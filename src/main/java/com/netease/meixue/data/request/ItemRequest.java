/*
 * Calls UserService.getAuthCode with an item id. setItemId stores the id and createObservable
 * passes the current value, so the id has to be set before the observable is built.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ItemRequest extends BaseRequest {
    private UserService repository;
    private String itemId;

    @Inject
    public ItemRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // The id is null if setItemId was never called.
        return repository.getAuthCode(itemId);
    }

    public void setItemId(String itemId){
        this.itemId = itemId;
    }
}
