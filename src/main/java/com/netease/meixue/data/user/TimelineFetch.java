/*
 * A paged timeline request that forwards query, page, cursor and page size to
 * VideoRepository.getMakeupVideos. The repository is supplied by field injection after
 * construction.
 */
package com.netease.meixue.data.user;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class TimelineFetch extends BaseRequest {

    @Inject
    VideoRepository repository;
    private String query;
    private int page;
    private long cursor;
    private int pageSize;

    @Inject
    public TimelineFetch(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public rx.Observable createObservable() {
        return repository.getMakeupVideos(query, page, cursor, pageSize);

    }

    /**
     * Sets the three query values together, while pageSize has its own setter. An unset pageSize
     * stays 0 and is still passed to the repository.
     */
    public void setQueryParams(String query, int page, long cursor) {
        this.query = query;
        this.page = page;
        this.cursor = cursor;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
