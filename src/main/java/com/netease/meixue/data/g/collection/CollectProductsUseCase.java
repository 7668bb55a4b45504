/*
 * Sends a list of products to be collected into a collection through collectProducts, along with
 * the flagged value inherited from FlaggedUseCase. Call populate, and setFlagged if needed, before
 * createObservable, because it reads the fields when invoked; flagged stays false if it is never
 * set.
 */
package com.netease.meixue.data.g.collection;

import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.collection.CollectProduct;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class CollectProductsUseCase extends BaseUseCase {
    private String collectionId;
    private List<CollectProduct> products;

    @Inject
    public CollectProductsUseCase(TaskExecutor threadExecutor,
                                  SchedulerProvider postExecutionThread,
                                  CollectionService repository) {
        super(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public Observable createObservable() {
        return repository.collectProducts(collectionId, products, flagged);
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public void populate(String collectionId, List<CollectProduct> products) {
        this.collectionId = collectionId;
        this.products = products;
    }
}
