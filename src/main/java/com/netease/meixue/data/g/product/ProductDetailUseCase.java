/*
 * Fetches brand data through BrandService.getBrand using the stored productId. setProductId must
 * be called before createObservable, which reads the field at call time. getProductId returns
 * whatever was last set, or null before that.
 */
package com.netease.meixue.data.g.product;

import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class ProductDetailUseCase extends BaseRequest {
    private BrandService repository;
    private String productId;

    @Inject
    public ProductDetailUseCase(TaskExecutor threadExecutor,
                                SchedulerProvider postExecutionThread,
                                BrandService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getBrand(productId);
    }

    /**
     * No validation is done: an empty or null id is stored and forwarded unchanged.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
