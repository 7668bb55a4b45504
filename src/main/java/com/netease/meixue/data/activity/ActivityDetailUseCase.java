/*
 * Loads one activity, attaches the replies for that same activity id as its hot comments, and
 * emits a single merged ActivityInfo. Both services are field-injected, so the members injector
 * must have run and setActivityId must have been called before createObservable.
 */
package com.netease.meixue.data.activity;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.BaseRequest;

import rx.functions.Func2;
import rx.Observable;

import javax.inject.Inject;

public class ActivityDetailUseCase extends BaseRequest {
    private String activityId;

    @Inject
    ActivityService activityRepository;

    @Inject
    CommentService commentRepository;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Inject
    public ActivityDetailUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable createObservable() {
        // Combines the activity with its hot comments
        return Observable.zip(activityRepository.getActivity(activityId), commentRepository.getReplies(ResourceType.ACTIVITY, activityId), new Func2<ActivityInfo, Pagination<Comment>, ActivityInfo>() {
            @Override
            public ActivityInfo call(ActivityInfo activity, Pagination<Comment> commentPagination) {
                // zip pairs the first item of each source, so this runs only once both requests
                // have emitted. If either request errors, the result errors and no activity is
                // emitted. The object returned is the same ActivityInfo that was received, changed
                // in place.
                activity.setHotComments(commentPagination.list);
                return activity;
            }
        });
    }
}
