/*
 * Holds the TagService and the shared query state for tag queries: query text, page size, sort and
 * limit. Subclasses read these fields in their own createObservable.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.rx.BaseRequest;

public abstract class BaseQueryRequest extends BaseRequest {
    protected final TagService service;
    protected String query;
    /**
     * The defaults are 20 for pageSize, "0" for sort and 0 for limit. query stays null until
     * setQuery is called.
     */
    protected int pageSize = 20;
    protected String sort = "0";
    protected int limit;

    public BaseQueryRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, TagService service) {
        super(taskExecutor, schedulerProvider);
        this.service = service;
    }

    /**
     * Each setter returns this, typed as BaseQueryRequest. A chain through these setters therefore
     * loses the subclass type, so subclass setters such as setExtra must come first in the chain.
     */
    public BaseQueryRequest setQuery(String query) {
        this.query = query;
        return this;
    }

    public BaseQueryRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public BaseQueryRequest setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public BaseQueryRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getLimit() {
        return limit;
    }
}
