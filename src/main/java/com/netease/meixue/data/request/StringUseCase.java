/*
 * Calls the user service's checkNameExists with a string stored through setId; createObservable
 * reads the field at call time, so the last value set is the one checked.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class StringUseCase extends BaseRequest {

    private UserService repository;
    /**
     * There is no initial value, so the id is null until setId is called.
     */
    private String id;

    @Inject
    public StringUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            UserService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Observable createObservable() {
        return repository.checkNameExists(id);
    }

}
