/*
 * Sends a name and type pair to ProductService.followProduct. setParams stores them, and
 * createObservable builds the call from whatever values are stored at that moment.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PairQueryRequest extends BaseRequest {
    private String name;
    private String type;

    private ProductService repository;

    /**
     * A second call before createObservable replaces both values; with no call at all, both are
     * null.
     */
    public void setParams(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Inject
    public PairQueryRequest(ProductService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.followProduct(name, type);
    }
}
