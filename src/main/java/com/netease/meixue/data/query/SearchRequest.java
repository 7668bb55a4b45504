/*
 * Searches note tags through NoteService by query, sort and filter. The constructor does not set
 * the service; it is injected into a field afterwards. Instances therefore need
 * SearchRequestMembersInjector applied before createObservable runs.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class SearchRequest extends BaseRequest {

    /**
     * Package-private so the injector in this package can assign it. It stays null until then, so
     * createObservable would throw NullPointerException.
     */
    @Inject
    NoteService service;

    private String query;
    private String sort;
    private String filter;

    @Inject
    public SearchRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public Observable createObservable() {
        return service.getNoteTags(query, sort, filter);
    }
}
