/*
 * A request that passes a query string and a page number to NoteService.setNoteStatus when
 * createObservable runs. Both values are set together through setQueryAndPage.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class SearchPageFetch extends BaseRequest {

    String query;
    /**
     * Defaults to 0 until setQueryAndPage runs, and query likewise starts null. Both fields are
     * package-private.
     */
    int page;
    NoteService repository;

    @Inject
    public SearchPageFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository=repository;
    }

    public void setQueryAndPage(String query, int page){
        this.query = query;
        this.page=page;
    }

    @Override
    public rx.Observable createObservable() {
        return repository.setNoteStatus(query, page);
    }
}
