/*
 * Requests user resources between a start and an end value from the constructor-injected
 * UserRankService. The bounds are set one at a time and read when createObservable runs.
 */
package com.netease.meixue.data.stat;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TimeRangeAverageUseCase extends BaseRequest {

    private final UserRankService timeRangeRepository;
    /**
     * Both default to 0 and are passed on unchanged; setStart(100) and setEnd(200) give
     * getUserResources(100, 200). Only start has a getter.
     */
    private long start;
    private long end;


    @Inject
    public TimeRangeAverageUseCase(UserRankService timeRangeRepository, TaskExecutor threadExecutor
            , SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.timeRangeRepository = timeRangeRepository;
    }

    @Override
    public Observable createObservable() {
        return timeRangeRepository.getUserResources(start, end);
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getStart() {
        return start;
    }
}
