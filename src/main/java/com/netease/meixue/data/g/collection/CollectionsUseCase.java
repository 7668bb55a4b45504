/*
 * Saves a Collections object through saveCollections together with the inherited flagged value.
 * Call setCollections, and setFlagged if needed, before createObservable. flagged defaults to
 * false, and an unset collections field is passed as null.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.collection.Collections;

import rx.Observable;

import javax.inject.Inject;

public class CollectionsUseCase extends BaseUseCase {
    private Collections collections;

    @Inject
    public CollectionsUseCase(TaskExecutor threadExecutor,
                             SchedulerProvider postExecutionThread,
                             CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.saveCollections(collections, flagged);
    }

    public void setCollections(Collections collections) {
        this.collections = collections;
    }
}
