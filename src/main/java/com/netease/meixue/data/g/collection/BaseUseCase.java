/*
 * Base class for use cases that call a CollectionService. It adds that service to the executor,
 * scheduler and flag handling inherited from FlaggedUseCase.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

public abstract class BaseUseCase extends FlaggedUseCase {

    /**
     * Protected so that subclasses call it directly from createObservable.
     */
    protected CollectionService repository;

    public BaseUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread,
                       CollectionService collectionService) {
        super(threadExecutor, postExecutionThread);
        this.repository = collectionService;
    }
}
