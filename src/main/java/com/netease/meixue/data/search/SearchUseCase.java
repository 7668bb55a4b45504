/*
 * Runs a paged evaluation search. setSearchParams stores the keyword, category, sort type and page
 * index, and createObservable passes them to EvaluationService in that order.
 */
package com.netease.meixue.data.search;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchUseCase extends BaseRequest {

    /**
     * Until setSearchParams is called, the strings are null and pageIndex is 0, and those are the
     * values createObservable passes on.
     */
    private String keyword;
    private String category;
    private String sortType;
    private int    pageIndex;
    private EvaluationService searchRepository;

    @Inject
    public SearchUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread, EvaluationService searchRepository) {
        super(threadExecutor, postExecutionThread);
        this.searchRepository = searchRepository;
    }

    @Override
    public Observable createObservable() {
        // Fetching another page needs another setSearchParams call carrying the new index, with
        // the other three values repeated, followed by a new createObservable.
        return searchRepository.getEvaluations(keyword, category, sortType, pageIndex);
    }

    /**
     * Replaces all four parameters together; createObservable() reads whatever values are current when it is
     * called.
     */
    public void setSearchParams(String keyword, String category, String sortType, int pageIndex) {
        this.keyword = keyword;
        this.category = category;
        this.sortType = sortType;
        this.pageIndex = pageIndex;
    }
}
