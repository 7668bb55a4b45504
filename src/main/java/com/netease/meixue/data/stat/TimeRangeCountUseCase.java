/*
 * Requests top users for a start and an end bound through the constructor-injected
 * UserRankService. The bounds are plain fields, read when createObservable runs.
 */
package com.netease.meixue.data.stat;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class TimeRangeCountUseCase extends BaseRequest {

    private final UserRankService timeRangeRepository;
    private long start;
    private long end;

    @Inject
    public TimeRangeCountUseCase(UserRankService timeRangeRepository, TaskExecutor threadExecutor,
            SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.timeRangeRepository = timeRangeRepository;
    }

    @Override
    public Observable createObservable() {
        // Unset bounds go out as 0; for example, setStart(5) alone yields getTopUser(5, 0).
        return timeRangeRepository.getTopUser(start, end);
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * Returns the stored start, 0 if never set; end has no matching getter.
     */
    public long getStart() {
        return start;
    }
}
