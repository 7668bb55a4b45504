/*
 * Queries collections through getCollections with a collection id, tag and sort order. Unlike
 * CacheControlUseCase, it sends no cache-control value, but it takes the same three fields through
 * populate. createObservable reads them when called, so populate has to run first or nulls go to
 * the service.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

import javax.inject.Inject;

public class TripleFieldUseCase extends BaseUseCase {
    private String collectionId;
    private String tag;
    private String sortOrder;

    @Inject
    public TripleFieldUseCase(TaskExecutor threadExecutor,
                              SchedulerProvider postExecutionThread,
                              CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.getCollections(collectionId, tag, sortOrder);
    }

    public void populate(String collectionId, String tag, String sortOrder) {
        this.collectionId = collectionId;
        this.tag = tag;
        this.sortOrder = sortOrder;
    }
}
