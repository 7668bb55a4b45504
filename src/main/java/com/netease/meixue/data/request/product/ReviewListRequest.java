/*
 * Fetches product labels for a name and type set through setName and setType. Both are passed to
 * getProductLabels when createObservable runs.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class ReviewListRequest extends BaseRequest {
    private String name;
    private String type;

    @Inject
    public ReviewListRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, ProductService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    /**
     * The setters are independent; a field whose setter was never called is null in the call that
     * createObservable builds.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable createObservable() {
        return repository.getProductLabels(name, type);
    }

    private final ProductService repository;
}
