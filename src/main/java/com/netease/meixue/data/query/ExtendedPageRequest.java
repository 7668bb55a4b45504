/*
 * Runs a paged tag resource query that adds an extra integer to the inherited query, pageSize,
 * sort and limit. All five values go to TagService.getTagResources.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import rx.Observable;

import javax.inject.Inject;

public class ExtendedPageRequest extends BaseQueryRequest {

    /**
     * Stays 0 when setExtra is never called.
     */
    private int extra;

    @Inject
    public ExtendedPageRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, TagService service) {
        super(taskExecutor, schedulerProvider, service);
    }

    /**
     * Returns ExtendedPageRequest, so calling this first keeps the chain typed to this class.
     */
    public ExtendedPageRequest setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public Observable createObservable() {
        return service.getTagResources(query, pageSize, sort, limit, extra);
    }
}
