package com.netease.meixue.data.activity;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

/**
 * Request keyed by one activity id, which must be set through setActivityId before createObservable() runs.
 */
public class ActivityUseCase extends BaseRequest {
    private String activityId;
    private ActivityService activityRepository;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Inject
    public ActivityUseCase(ActivityService activityRepository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.activityRepository = activityRepository;
    }

    @Override
    public Observable createObservable() {
        // activityId is read when createObservable() is called, so if the setter was never called, null is passed
        // on.
        return activityRepository.isActivityJoined(activityId);
    }

}
