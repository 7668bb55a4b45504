/*
 * Use case that fetches purchase-way recommendations for a keyword from the search service. The
 * keyword is set with setKeyword before the observable is created.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchTagUseCase extends BaseRequest {

    private SearchService repository;
    private String keyword;

    /**
     * Unlike the other use cases in this package, this one takes the service as the last
     * constructor argument, after the executor and scheduler.
     */
    @Inject
    public SearchTagUseCase(TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread,
            SearchService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Call this before creating the observable; otherwise a null keyword is sent.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Observable createObservable() {
        // Reads the keyword when called, so each observable uses the latest value.
        return repository.getPurchaseWayRecommend(keyword);
    }
}
