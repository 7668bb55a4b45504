/*
 * Fetches videos through VideoService.getVideos for an integer range. setRange stores both bounds,
 * and createObservable reads them when it runs.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class RangeQueryUseCase extends BaseRequest {

    private VideoService repository;
    private int start;
    private int end;

    @Inject
    public RangeQueryUseCase(VideoService repository, TaskExecutor baseProvider,
                             SchedulerProvider settingProvider) {
        super(baseProvider, settingProvider);
        this.repository = repository;
    }

    /**
     * The values are not checked or reordered. For example, setRange(10, 5) sends 10 as start and
     * 5 as end.
     */
    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Observable createObservable() {
        // Both bounds are 0 if setRange was never called.
        return repository.getVideos(start, end);
    }
}
