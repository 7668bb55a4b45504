/*
 * Request base that also carries a cached value together with its last-update time, status and
 * time-to-live. All four are set together by setCachedValue and kept protected for subclasses. T
 * types only the cached data, because BaseRequest is extended without a type argument.
 */
package com.netease.meixue.data.rx;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

public abstract class CachedRequest<T> extends BaseRequest {

    protected T data;
    protected long timestamp;
    protected int status;
    protected long ttl;

    public CachedRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
    }

    public void setCachedValue(T data, long lastUpdate, int status, long ttl) {
        this.timestamp = lastUpdate;
        this.status = status;
        this.data = data;
        this.ttl = ttl;
    }
}
