/*
 * Looks up a product summary by name and type. ProductService arrives through field injection
 * rather than through the constructor.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ProductSearchRequest extends BaseRequest {

    /**
     * Set after construction by ProductSearchRequestMembersInjector; an instance built with the
     * bare constructor has it null until that injection runs.
     */
    @Inject
    ProductService repository;

    /**
     * Set through the two separate setters; either one left unset is passed to getProductSummary
     * as null.
     */
    private String name;
    private String type;

    @Inject
    public ProductSearchRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable createObservable() {
        return repository.getProductSummary(name, type);
    }

}
