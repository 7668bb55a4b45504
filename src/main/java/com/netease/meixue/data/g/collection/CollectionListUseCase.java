/*
 * Adds collection items through addCollectionItems, scoped by collection id, tag and sort order.
 * populate must run before createObservable, which forwards whatever the four fields hold at that
 * time, passing null for any field left unset. Unlike the flagged use cases, it does not pass the
 * inherited flagged value.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.collection.Collection;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class CollectionListUseCase extends BaseUseCase {
    private List<Collection> collectionList;
    private String collectionId;
    private String tag;
    private String sortOrder;

    @Inject
    public CollectionListUseCase(TaskExecutor threadExecutor,
                                 SchedulerProvider postExecutionThread,
                                 CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.addCollectionItems(collectionId, tag, sortOrder, collectionList);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen by the next
     * createObservable call.
     */
    public void populate(String collectionId, String tag, String sortOrder,
                         List<Collection> collectionList) {
        this.collectionId = collectionId;
        this.tag = tag;
        this.sortOrder = sortOrder;
        this.collectionList = collectionList;
    }
}
