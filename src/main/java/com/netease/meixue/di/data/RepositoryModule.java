/*
 * Registers nine collection-related use cases with Dagger. Each is constructed from the same three
 * dependencies: a TaskExecutor, a SchedulerProvider and a CollectionService. Unlike BrandModule,
 * this module holds no state, so its methods configure nothing after construction and do not
 * depend on each other. Each provider call returns a new instance built directly by its
 * constructor.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectionListUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.KeywordUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.SingleStringUseCase;
import com.netease.meixue.data.g.collection.TargetIdUseCase;
import com.netease.meixue.data.g.collection.TripleFieldUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Has only the implicit no-argument constructor, so Dagger can instantiate it itself when a
 * component builder is not handed one explicitly.
 */
@Module
public class RepositoryModule{

    @Provides
    CollectProductsUseCase provideCollectProductsUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        // Every method in this module passes its three parameters to the constructor in the same
        // order. A change to that shared constructor signature therefore has to be repeated in all
        // nine methods.
        return new CollectProductsUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    CollectionsUseCase provideCollectionsUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new CollectionsUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    TargetIdUseCase provideTargetIdUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new TargetIdUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    KeywordUseCase provideKeywordUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new KeywordUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    TripleFieldUseCase provideTripleFieldUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new TripleFieldUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    /**
     * Like the other methods here, this one performs no setup and no null checks of its own.
     * Non-null results are enforced by whatever Factory wraps the call, as in the classes that
     * delegate to this module.
     */
    @Provides
    CacheControlUseCase provideCacheControlUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new CacheControlUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    CollectionListUseCase provideCollectionListUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new CollectionListUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    SingleStringUseCase provideSingleStringUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new SingleStringUseCase(taskExecutor, schedulerProvider, collectionService);
    }

    @Provides
    PairUseCase providePairUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, CollectionService collectionService) {
        return new PairUseCase(taskExecutor, schedulerProvider, collectionService);
    }
}
