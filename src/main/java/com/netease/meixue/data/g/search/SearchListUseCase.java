/*
 * Use case that searches products through the search service by keyword, tag list, sort order and
 * paging window. Callers set everything with setSearchParams, or change just the keyword, and can
 * step through pages with increaseOffset between requests. The fields are read each time
 * createObservable runs, so the latest values are the ones sent.
 */
package com.netease.meixue.data.g.search;

import com.google.gson.Gson;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class SearchListUseCase extends BaseRequest {

    private final SearchService repository;
    private String keyword;
    private long offset;
    private long limit;
    private List<String> tags;
    String sortBy;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Moves the paging window forward; e.g. offset 0 and limit 20, then increaseOffset(20) makes
     * the next observable start at 20. The limit is left as it was.
     */
    public void increaseOffset(long increase) {
        this.offset += increase;
    }

    /**
     * Overwrites all parameters, including any offset that increaseOffset has accumulated.
     */
    public void setSearchParams(String keyword, List<String> tags, String sort, long offset, long limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
        this.sortBy = sort;
        this.tags = tags;
    }

    @Inject
    public SearchListUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // A null or empty tag list sends an empty string; otherwise Gson turns the list into a
        // JSON array string, e.g. ["a","b"].
        String tagString = "";
        if (tags != null && !tags.isEmpty()) {
            tagString = new Gson().toJson(tags);
        }
        return repository.searchProducts(keyword, tagString, sortBy, offset, limit);
    }
}
