/*
 * Requests users between start and end from a UserRankService that arrives by field injection,
 * unlike the other two time range requests, which take it in the constructor. The bounds are set
 * before createObservable.
 */
package com.netease.meixue.data.stat;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TimeRangeUseCase extends BaseRequest {

    /**
     * Field-injected, so it is null unless the members injector has run; createObservable() needs a factory-built
     * instance.
     */
    @Inject
    UserRankService timeRangeRepository;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * Declared below the accessors, but both still default to 0. setEnd has no matching getter.
     */
    private long start;
    private long end;

    @Inject
    public TimeRangeUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        return timeRangeRepository.getUsers(start, end);
    }
}
