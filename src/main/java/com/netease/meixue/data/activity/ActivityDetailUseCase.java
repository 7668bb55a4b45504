package com.netease.meixue.data.activity;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.BaseRequest;

import h.c.f_2;
import h.d_2;

import javax.inject.Inject;

/**
 * Both services are field-injected, so they stay null unless the instance goes through
 * ActivityDetailMembersInjector.
 */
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
    public d_2 b() {
        // Combines the activity with its hot comments
        return d_2.a(activityRepository.a(activityId), commentRepository.a(7, activityId), new f_2<ActivityInfo, Pagination<Comment>, ActivityInfo>() {
            @Override
            public ActivityInfo a(ActivityInfo activity, Pagination<Comment> commentPagination) {
                activity.setHotComments(commentPagination.list);
                return activity;
            }
        });
    }
}
