/*
 * Builds an updateProduct call from the name, type, page and token stored by setParams, plus the
 * flagged value inherited from FlaggedUseCase.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.g.collection.FlaggedUseCase;

import javax.inject.Inject;

import rx.Observable;

public class ProductQueryRequest extends FlaggedUseCase {
    private ProductService repository;

    private String name;
    private String type;
    private int page;
    private String token;

    @Inject
    public ProductQueryRequest(ProductService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    /**
     * The values are read when createObservable runs, so set them first. flagged is not set here
     * and is read from the parent class at that moment.
     */
    public void setParams(String name, String type, int page, String token) {
        this.name = name;
        this.type = type;
        this.page = page;
        this.token = token;
    }

    @Override
    public Observable createObservable() {
        return repository.updateProduct(name, type, page, token, flagged);
    }
}
