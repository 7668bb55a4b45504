/*
 * Use case whose observable is the search service's clear-search-history call.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

public class SearchRecommendUseCase extends BaseRequest {
    private final SearchService repository;

    public SearchRecommendUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Takes no parameters, so every observable built makes the same clear request.
        return repository.clearSearchHistory();
    }
}
