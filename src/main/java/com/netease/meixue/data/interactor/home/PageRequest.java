/*
 * Pages through the home repo collection: setPage fixes keyword, offset and limit,
 * createObservable requests that window with the chosen cache control, and advance moves the
 * offset forward by one page for the next call.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class PageRequest extends BaseRequest {

    private int offset = 0;
    private int limit = 20;
    private String keyword = null;
    private final HomeService repository;
    /**
     * Null until setCacheControl is called.
     */
    private String cacheControl;

    @Inject
    public PageRequest(HomeService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);

        this.repository = repository;
    }

    public void setPage(String keyword, int offset, int limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Override
    public Observable createObservable() {
        return repository.getHomeRepoCollection(keyword, offset, limit, cacheControl);
    }

    public int getLimit() {
        return limit;
    }

    public void advance() {
        // Example: offset 0 and limit 20 become 20 after one advance and 40 after two; a later
        // setPage overwrites this.
        offset += limit;
    }
}
