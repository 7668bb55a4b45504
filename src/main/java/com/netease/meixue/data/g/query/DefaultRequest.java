/*
 * Wraps the skincare service's list call as a BaseRequest. The constructor receives the service
 * and both executors, and keeps the service for createObservable.
 */
package com.netease.meixue.data.g.query;

import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class DefaultRequest extends BaseRequest {

    private SkincareService source;

    @Inject
    public DefaultRequest(SkincareService source,
                          com.netease.meixue.data.executor.TaskExecutor taskExecutor,
                          com.netease.meixue.data.executor.SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        // The executors go to the superclass. Only the service is kept here.
        this.source = source;
    }

    @Override
    public rx.Observable createObservable() {
        // The call takes no parameters, so nothing has to be set before it.
        return source.getSkincareList();
    }
}
