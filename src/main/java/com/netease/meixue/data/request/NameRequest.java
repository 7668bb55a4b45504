/*
 * Looks up a user by name through the user service; setName stores the name and createObservable
 * passes it to getUserByName.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NameRequest extends BaseRequest {

    private UserService repository;
    private String name;


    @Inject
    public NameRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setName(String name) {
        this.name =name;
    }

    @Override
    public Observable createObservable() {
        // Sends null if setName has not run, since the field is read only when this method is
        // called.
        return repository.getUserByName(name);
    }
}
