/*
 * Requests home-feed notes from HomeService for a page number and a page size, starting at page 0
 * with 20 per page. keyword keeps its initial null in this class and is passed as such.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NotePageUseCase extends BaseRequest {

    private final HomeService repository;

    private String keyword = null;

    private int page = 0;
    private int pageSize = 20;

    @Inject
    public NotePageUseCase(TaskExecutor threadExecutor,
                           SchedulerProvider postExecutionThread,
                           HomeService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Reads page and pageSize when called. For example, setPage(3) followed by setPageSize(10)
     * asks for page 3 with 10 items.
     */
    @Override
    public Observable createObservable() {
        return repository.getHomeNotes(keyword, page, pageSize);
    }
}
