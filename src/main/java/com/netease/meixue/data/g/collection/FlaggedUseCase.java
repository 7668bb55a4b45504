/*
 * Adds a boolean flag on top of InterceptingRequest that subclasses forward to their service
 * calls.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.InterceptingRequest;

public abstract class FlaggedUseCase extends InterceptingRequest {
    protected boolean flagged;

    /**
     * The argument is unboxed, so passing null throws a NullPointerException.
     */
    public void setFlagged(Boolean flagged) {
        this.flagged = flagged;
    }

    public FlaggedUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }
}
