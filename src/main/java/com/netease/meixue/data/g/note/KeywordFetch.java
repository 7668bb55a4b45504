/*
 * A request that passes a keyword, a page number and a filter to NoteService.getNote. Each value
 * is set through its own setter and read only when createObservable runs.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class KeywordFetch extends BaseRequest {

    private String keyword;
    /**
     * Defaults to 0 when setPage is never called; the String fields default to null and are
     * forwarded as they are.
     */
    private int page;
    private String filter;

    private final NoteService repository;

    @Inject
    public KeywordFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository=repository;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public rx.Observable createObservable() {
        return repository.getNote(keyword, page, filter);
    }
}
