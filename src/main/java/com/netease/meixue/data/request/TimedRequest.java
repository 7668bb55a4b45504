/*
 * Requests following users from UserService.getFollowingUsers using a label, a long timestamp and
 * a tag. setValues stores all three, and createObservable forwards them in that order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class TimedRequest  extends BaseRequest {

    private String label;
    /**
     * Primitive long, so it defaults to 0 rather than null when setValues has not run.
     */
    private long timestamp;
    private String tag;
    private UserService repository;

    @Inject
    public TimedRequest(UserService repository,
                        TaskExecutor executor,
                        SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // The values are read when this runs, so setValues must come before it.
        return repository.getFollowingUsers(label,timestamp, tag);
    }

    public void setValues(String label,long timestamp, String tag){
        this.label = label;
        this.timestamp = timestamp;
        this.tag = tag;
    }
}
