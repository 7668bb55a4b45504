/*
 * Intercepting request that implements Request. subscribe2 goes through the intercepting
 * subscribe, so interceptors apply to it, and setCacheKey stores both keys for subclasses to use.
 * getKey is left for concrete subclasses to implement.
 */
package com.netease.meixue.data.rx;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Subscriber;
import rx.Subscription;

public abstract class SimpleRequest extends InterceptingRequest implements Request {

    protected String primaryKey;
    protected String secondaryKey;

    public SimpleRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
    }

    @Override
    public Subscription subscribe2(Subscriber subscriber) {
        return subscribe(subscriber);
    }

    @Override
    public void setCacheKey(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
