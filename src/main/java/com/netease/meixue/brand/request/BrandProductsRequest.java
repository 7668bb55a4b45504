/*
 * Brand request whose observable comes from the service's brand product-list call.
 * BrandProductsPresenter uses it for the first page and reads its brand id.
 */
package com.netease.meixue.brand.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;

import javax.inject.Inject;

public class BrandProductsRequest extends BaseBrandRequest{

    @Inject
    public BrandProductsRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
                                BrandService repository) {
        super(taskExecutor, schedulerProvider, repository);

    }

    @Override
    public rx.Observable createObservable() {
        // Reads the current brand id, sort value and page size, so these must be set before the
        // request runs.
        return repository.getBrandProductList(brandId, sortBy, pageSize);
    }
}
