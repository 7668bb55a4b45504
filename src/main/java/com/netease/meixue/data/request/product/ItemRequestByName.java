/*
 * Loads more product detail for one key fixed at construction. The injected key is stored final
 * and passed as the only argument to getProductMoreDetail each time createObservable runs.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ItemRequestByName extends BaseRequest {
    @Inject
    public ItemRequestByName(String key
            , ProductService repository
            , TaskExecutor executor
            , SchedulerProvider schedulerProvider
    ) {
        super(executor, schedulerProvider);
        this.key = key;
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getProductMoreDetail(key);
    }

    private final String key;
    private final ProductService repository;
}
