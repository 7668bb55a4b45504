/*
 * Use case that searches brands through the search service by keyword, tag list, sort order and
 * paging window. setSearchParams sets every parameter, while setPaging changes only the window, so
 * paging through results keeps the same query.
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

public class SearchPagedUseCase extends BaseRequest {
    private final SearchService repository;
    private String keyword;
    private long offset;
    private long limit;
    /**
     * Package-private, like sortBy, so same-package code can set them without setSearchParams.
     */
    List<String> tags;
    String sortBy;

    /**
     * Takes int values, which are widened to the long fields; the keyword, tags and sort are kept.
     */
    public void setPaging(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Replaces all parameters, including the window that setPaging may have changed.
     */
    public void setSearchParams(String keyword, List<String> tags, String sort, long offset, long limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
        this.sortBy = sort;
        this.tags = tags;
    }

    @Inject
    public SearchPagedUseCase(
            SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // A null or empty tag list sends an empty string; otherwise Gson sends a JSON array string
        // such as ["a","b"].
        String tagString = "";
        if (tags != null && !tags.isEmpty()) {
            tagString = new Gson().toJson(tags);
        }
        return repository.searchBrands(keyword, tagString, sortBy, offset, limit);
    }

}
