/*
 * Removes a collection item by passing the stored title and description to removeCollectionItem.
 * Call populate before createObservable. Both values are read when createObservable runs, and
 * either one left unset goes to the service as null.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

import javax.inject.Inject;

public class PairUseCase extends BaseUseCase {
    private String title;
    private String description;

    @Inject
    public PairUseCase(TaskExecutor threadExecutor,
                       SchedulerProvider postExecutionThread,
                       CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.removeCollectionItem(title, description);
    }

    public void populate(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
