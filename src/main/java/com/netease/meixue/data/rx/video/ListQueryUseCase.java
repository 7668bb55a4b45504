/*
 * Fetches a page of videos through VideoService.getVideosPage using a keyword, an offset and a
 * limit. setQuery stores the three values, and createObservable reads them when the request is
 * made.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ListQueryUseCase extends BaseRequest {

    private VideoService repository;
    private String keyword;
    private int offset;
    /**
     * Offset and limit both start at 0 until setQuery is called.
     */
    private int limit;

    @Inject
    public ListQueryUseCase(VideoService repository, TaskExecutor baseProvider,
                            SchedulerProvider settingProvider) {
        super(baseProvider, settingProvider);
        this.repository = repository;
    }

    /**
     * All three values are replaced together, without range checks.
     */
    public void setQuery(String keyword, int offset, int limit) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable createObservable() {
        // Arguments go in setQuery order: keyword, offset, limit.
        return repository.getVideosPage(keyword, offset, limit);
    }
}
