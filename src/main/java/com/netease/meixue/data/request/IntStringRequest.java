/*
 * Asks UserService.getUserKey for a value keyed by an int type and a String label. setTypeAndLabel
 * stores both, and createObservable passes the stored pair.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class IntStringRequest extends BaseRequest {

    private UserService repository;
    private String label;
    /**
     * The type defaults to 0 and the label to null if setTypeAndLabel is never called.
     */
    private int type;

    @Inject
    public IntStringRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setTypeAndLabel(int type, String label) {
        this.type = type;
        this.label = label;
    }

    @Override
    public Observable createObservable() {
        return repository.getUserKey(type, label);
    }
}
