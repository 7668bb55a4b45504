/*
 * Fetches home data for a keyword with a result limit; setKeyword stores both values together, and
 * createObservable passes them on to the home service.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class KeywordRequest extends BaseRequest {

    private String keyword;
    /**
     * Until setKeyword is called, limit is 0 and keyword is null, and those are the values the
     * service receives.
     */
    private int limit;
    private HomeService repository;

    @Inject
    public KeywordRequest(HomeService  repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setKeyword(String keyword, int limit) {
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    public Observable createObservable() {
        return repository.getHomeData(keyword, limit);
    }
}
