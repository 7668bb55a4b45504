/*
 * Use case that searches the search service's repos with a keyword and a paging window. setParams
 * stores these before the observable is created.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchRangeUseCase extends BaseRequest {

    private final SearchService repository;
    private String keyword;
    private long offset;
    private long limit;

    /**
     * Must precede observable creation; otherwise a null keyword and zero offset and limit are
     * sent.
     */
    public void setParams(String keyword, long offset, long limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    @Inject
    public SearchRangeUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Reads the fields when called, so each observable reflects the latest setParams values.
        return repository.searchRepos(keyword, offset, limit);
    }
}
