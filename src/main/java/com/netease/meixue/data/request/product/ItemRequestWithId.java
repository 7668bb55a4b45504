/*
 * Requests product summaries for a key and a version. setParams stores both values, and
 * createObservable passes them to getProductSummaries.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ItemRequestWithId extends BaseRequest {
    private String key;
    private long version;

    /**
     * Must be called before createObservable; otherwise the call is built with a null key and
     * version 0.
     */
    public void setParams(String key, long version) {
        this.key = key;
        this.version = version;
    }

    @Inject
    public ItemRequestWithId(ProductService repository, TaskExecutor executor,
                             SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getProductSummaries(key, version);
    }

    private final ProductService repository;
}
