/*
 * Asks ProductService.getSkuNoteSelector for the key last given to setKey. The repository is fixed
 * at construction, while the key can change between calls to createObservable.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class SingleKeyRequest extends BaseRequest {
    /**
     * Without a prior call, createObservable passes a null key.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Inject
    public SingleKeyRequest(ProductService repository
            , TaskExecutor executor
            , SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getSkuNoteSelector(key);
    }

    private final ProductService repository;
    private String key;
}
