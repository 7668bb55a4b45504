/*
 * Queries product tag infos for two strings. setValues stores them, and createObservable passes
 * first and second, in that order, to getProductTagInfos.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class StringPairRequest extends BaseRequest {
    /**
     * Package-private, so code in this package can also set these and the repository directly,
     * bypassing setValues.
     */
    String first;
    String second;

    ProductService repository;

    public void setValues(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Inject
    public StringPairRequest(ProductService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getProductTagInfos(first, second);
    }


}
