/*
 * Looks up tag info by the query string alone. Of the fields inherited from BaseQueryRequest, only
 * query is sent to TagService.getTagInfo, so pageSize, sort and limit have no effect here.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import rx.Observable;

import javax.inject.Inject;

public class SimpleQueryRequest extends BaseQueryRequest {

    @Inject
    public SimpleQueryRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, TagService service) {
        super(taskExecutor, schedulerProvider, service);
    }

    @Override
    public Observable createObservable() {
        return service.getTagInfo(query);
    }

}
