/*
 * Unfollows a collection by calling unfollowCollection with the stored target id. setTargetId must
 * come before createObservable, which picks up the current value at call time; an unset id is
 * passed on as null.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

import javax.inject.Inject;

public class TargetIdUseCase extends BaseUseCase {
    private String targetId;

    @Inject
    public TargetIdUseCase(TaskExecutor threadExecutor,
                           SchedulerProvider postExecutionThread,
                           CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.unfollowCollection(targetId);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
