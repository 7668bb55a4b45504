/*
 * Brand request whose observable comes from the service's brand-products call.
 * BrandProductsPresenter uses it for the paged load that follows the first page.
 */
package com.netease.meixue.brand.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;

import javax.inject.Inject;

public class BrandPagedRequest extends BaseBrandRequest {

    @Inject
    public BrandPagedRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
                             BrandService repository) {
        super(taskExecutor, schedulerProvider, repository);
    }

    @Override
    public rx.Observable createObservable() {
        // Reads the fields as they are when this runs; the presenter sets them with setParams just
        // before subscribing.
        return repository.getBrandProducts(brandId, sortBy, pageSize);
    }
}
