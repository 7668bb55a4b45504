/*
 * Runs a paged tag search through the search service. Separate setters store an id, an offset and
 * a limit, and createObservable passes all three to searchTagsPage.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class StringLongLongUseCase extends BaseRequest {

    private final SearchService repository;
    private String id;
    /**
     * Each setter changes one value only, so a caller moving to the next page can call setOffset
     * alone and keep the id and limit. Offset and limit start at zero and the id starts null.
     */
    private long offset;
    private long limit;

    @Inject
    public StringLongLongUseCase(SearchService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    @Override
    public Observable createObservable() {
        return repository.searchTagsPage(id, offset, limit);
    }
}
