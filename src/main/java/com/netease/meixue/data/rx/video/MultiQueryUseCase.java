/*
 * Requests a video list through VideoService.getVideoList using a keyword plus offset, sort and
 * limit. The keyword and the paging values have separate setters, so either can change without
 * touching the other. createObservable reads all four at call time.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class MultiQueryUseCase extends BaseRequest {

    private VideoService repository;
    private int offset;
    private String sort;
    /**
     * Starts at 2, so a request made before setPagingQuery sends a limit of 2 with offset 0 and a
     * null sort.
     */
    private int limit = 2;
    private String keyword;

    @Inject
    public MultiQueryUseCase(VideoService repository, TaskExecutor baseProvider,
                             SchedulerProvider settingProvider) {
        super(baseProvider, settingProvider);
        this.repository = repository;
    }

    /**
     * Replaces the starting limit as well. Passing 0 here sends 0 rather than falling back to 2.
     */
    public void setPagingQuery(int offset, String sort, int limit) {
        this.offset = offset;
        this.sort = sort;
        this.limit = limit;
    }

    /**
     * Independent of the paging values. A null keyword is forwarded as is.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Observable createObservable() {
        // The service takes keyword first, then offset, sort and limit, which is not the order in
        // which the setters receive them.
        return repository.getVideoList(keyword, offset, sort, limit);
    }
}
