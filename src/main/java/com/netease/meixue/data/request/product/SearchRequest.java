/*
 * Fetches product detail for a key fixed at construction, combined with a name and type that
 * setParams can change between builds.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class SearchRequest extends BaseRequest {

    @Inject
    public SearchRequest(String key, ProductService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.key = key;
        this.repository = repository;
    }

    /**
     * Must come before createObservable, because getProductDetail receives name and type as they
     * are stored at that moment; key cannot change after construction.
     */
    public void setParams(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public Observable createObservable() {
        return repository.getProductDetail(key, name, type);
    }

    private final String key;
    private final ProductService repository;

    private String name;
    private String type;
}
