/*
 * Verifies a bind code through the user service with a name, a description and a count. update
 * stores the three together, and createObservable forwards them in that order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NamedCountRequest extends BaseRequest {

    private UserService repository;

    private String name;
    private String description;
    /**
     * This is a boxed Integer, so it can be null: before update runs, or when a caller passes
     * null, createObservable forwards null rather than 0.
     */
    private Integer count;

    @Inject
    public NamedCountRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.verifyBindCode(name, description, count);
    }

    public void update(String name, String description, Integer count) {
        this.name = name;
        this.description = description;
        this.count = count;
    }
}
