/*
 * Use case that asks the search service for suggestions for a keyword and a tag. The two values
 * are set independently before the observable is created, and createObservable reads both at that
 * time.
 */
package com.netease.meixue.data.g.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchSuggestUseCase extends BaseRequest {
    private final SearchService repository;
    private String keyword;
    private String tag;

    /**
     * Setting the keyword leaves the tag as it was, so a tag from an earlier search carries over
     * until setTag changes it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Stays null until set, and null is what gets passed on in that case.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Inject
    public SearchSuggestUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Reads both fields now, so later setters affect only observables built afterwards.
        return repository.searchSuggestions(keyword, tag);
    }
}
