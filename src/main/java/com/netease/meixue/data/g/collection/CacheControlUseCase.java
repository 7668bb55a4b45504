/*
 * Fetches one page of a collection through getCollectionsPage, passing a cache-control value along
 * with the id, tag and sort order. Callers set the query with populate, may override the cache
 * setting, and then trigger createObservable, which reads all four fields at that moment.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

import javax.inject.Inject;

public class CacheControlUseCase extends BaseUseCase {
    private String cacheControl;
    private String collectionId;
    private String tag;
    private String sortOrder;

    @Inject
    public CacheControlUseCase(TaskExecutor threadExecutor,
                              SchedulerProvider postExecutionThread,
                              CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
        // Value sent when setCacheControl is never called.
        cacheControl = "no-cache";
    }

    @Override
    public Observable createObservable() {
        return repository.getCollectionsPage(collectionId, tag, sortOrder, cacheControl);
    }

    public void populate(String collectionId, String tag, String sortOrder) {
        this.collectionId = collectionId;
        this.tag = tag;
        this.sortOrder = sortOrder;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }
}
