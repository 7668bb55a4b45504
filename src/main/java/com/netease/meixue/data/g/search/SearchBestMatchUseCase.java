/*
 * Builds one observable from two search service requests for the same keyword: a best-match
 * lookup, and a raw paged search filtered by tags and sort order. Their results are zipped into a
 * SearchContentResult. Callers set the parameters with setSearchParams beforehand, and reset
 * clears them. Because createObservable reads the fields each time it runs, an instance reuses
 * whatever was set last.
 */
package com.netease.meixue.data.g.search;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.SearchBestMatch;
import com.netease.meixue.data.model.SearchContentResult;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;
import rx.functions.Func2;

import java.util.List;

import javax.inject.Inject;

public class SearchBestMatchUseCase extends BaseRequest {

    private final SearchService repository;
    /**
     * Sent to both requests, so the best match and the paged content always describe the same
     * query.
     */
    private String keyword;
    /**
     * Offset and limit go to searchRaw unchanged; no range is checked here.
     */
    private long offset;
    private long limit;
    private List<String> tags;
    /**
     * Package-private, unlike the other parameters, so code in the same package can set it without
     * setSearchParams.
     */
    String sortBy;

    /**
     * Replaces every parameter at once; a null tag list later turns into an empty tag string.
     */
    public void setSearchParams(String keyword, List<String> tags, String sortBy, long offset, long limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
        this.tags = tags;
        this.sortBy = sortBy;
    }


    /**
     * Returns to an empty keyword, zero offset and limit, and null tags and sort; an observable
     * built after this sends an empty tag string.
     */
    public void reset() {
        keyword = "";
        limit = 0;
        offset = 0;
        tags = null;
        sortBy = null;
    }

    @Inject
    public SearchBestMatchUseCase(SearchService repository,
            TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        String tagString = "";
        // A null list and an empty list both leave the tag string empty; otherwise Gson encodes
        // the list as a JSON array, e.g. ["a","b"].
        if (tags != null && !tags.isEmpty()) {
            tagString = new Gson().toJson(tags);
        }
        // Combines the best match and the paged content into one result
        return Observable.zip(repository.getBestMatch(keyword),
                repository.searchRaw(keyword, tagString, sortBy, offset, limit),
                new Func2<SearchBestMatch, SearchPagination<JsonElement>, SearchContentResult>() {
                    // zip pairs emissions by position, so a result is built only when both
                    // requests have emitted; if either fails, the combined stream fails.
                    @Override
                    public SearchContentResult call(SearchBestMatch bestMatch,
                            SearchPagination<JsonElement> jsonElementSearchPagination) {
                        // A new result object for each pair, holding both responses unchanged.
                        SearchContentResult contentResult = new SearchContentResult();
                        contentResult.bestMatch = bestMatch;
                        contentResult.content = jsonElementSearchPagination;
                        return contentResult;
                    }
                }
                );
    }
}
