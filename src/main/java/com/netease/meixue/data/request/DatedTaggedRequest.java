/*
 * Fetches a user's fans from the user service using a name, a timestamp and a tag. update stores
 * the three together, and createObservable forwards them to getUserFans in that order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class DatedTaggedRequest extends BaseRequest {

    private String name;

    private long timestamp;

    private String tag;

    private UserService repository;

    @Inject
    public DatedTaggedRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // The fields are read when this runs, so update must be called first; otherwise it sends
        // null, 0 and null.
        return repository.getUserFans(name, timestamp, tag);
    }

    public void update(String name, long timestamp, String tag) {
        this.name = name;
        this.timestamp = timestamp;
        this.tag = tag;
    }
}
