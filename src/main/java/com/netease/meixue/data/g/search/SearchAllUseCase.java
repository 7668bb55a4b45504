/*
 * Use case that gets its search service through the constructor and returns the service's hot
 * search words stream as its observable. It keeps no request parameters, so every observable asks
 * the same question.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchAllUseCase extends BaseRequest {
    /**
     * Set once in the constructor and only read by createObservable.
     */
    private SearchService repository;

    @Inject
    public SearchAllUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getHotSearchWords();
    }
}
