/*
 * Fetches home follows for a keyword at a timestamp, with an optional cache-control value;
 * setKeyword and setCacheControl store the inputs, and createObservable passes all three to the
 * home service.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class TimedRequest extends BaseRequest {

    private final HomeService repository;

    private String keyword;
    private long timestamp;
    /**
     * Defaults before the setters run: keyword and cacheControl are null and timestamp is 0, and
     * those values are sent as they are.
     */
    private String cacheControl;

    public void setKeyword(String keyword, long time) {
        this.keyword = keyword;
        this.timestamp = time;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Inject
    public TimedRequest(HomeService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getHomeFollows(keyword, timestamp, cacheControl);
    }
}
