/*
 * Use case that fetches suggested search words for a keyword from the search service. The keyword
 * is stored by setKeyword, and createObservable reads it when it runs.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchKeywordUseCase extends BaseRequest {
    private final SearchService repository;
    private String keyword;

    /**
     * Must be called before the observable is created; otherwise a null keyword is sent.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Inject
    public SearchKeywordUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Reads the keyword at this point, so a later setKeyword affects only observables built
        // afterwards.
        return repository.getSearchSuggestWords(keyword);
    }
}
