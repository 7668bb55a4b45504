/*
 * Fetches recommended tags from TagService, passing the count stored by setCount. count is 0
 * unless it is set first.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class CountRequest extends BaseRequest {

    private int count;
    private TagService service;

    @Inject
    public CountRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, TagService service) {
        super(taskExecutor, schedulerProvider);
        this.service = service;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads count at call time, so a later setCount affects only calls made after it.
     */
    @Override
    public Observable createObservable() {
        return service.getRecommendTags(count);
    }
}
