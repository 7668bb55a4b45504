/*
 * Use case whose observable is the search service's search-history stream. It has no parameters,
 * so each observable built makes the same request.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchHistoryUseCase extends BaseRequest {
    private final SearchService repository;

    @Inject
    public SearchHistoryUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Builds a new service call each time an observable is requested; nothing is cached here.
        return repository.getSearchHistory();
    }
}
