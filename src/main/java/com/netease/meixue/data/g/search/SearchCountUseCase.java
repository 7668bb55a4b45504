/*
 * Use case that searches users through the search service with a keyword and a paging window.
 * Callers store these with setParams before the observable is created.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchCountUseCase extends BaseRequest {

    private final SearchService repository;
    private String keyword;
    private long offset;
    private long limit;

    /**
     * Call this before creating the observable; unset fields stay at their defaults, a null
     * keyword and zero offset and limit.
     */
    public void setParams(String keyword, long offset, long limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    @Inject
    public SearchCountUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {

        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // The stored values are passed unchanged, so the request always reflects the last
        // setParams call.
        return repository.searchUsers(keyword, offset, limit);
    }
}
