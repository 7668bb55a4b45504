/*
 * Brand request whose observable comes from the service's tag-notes call, using the shared brand
 * id, sort value and page size.
 */
package com.netease.meixue.brand.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;

import javax.inject.Inject;

public class BrandContentRequest extends BaseBrandRequest {

    @Inject
    public BrandContentRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
                               BrandService repository) {
        super(taskExecutor, schedulerProvider, repository);

    }

    @Override
    public rx.Observable createObservable() {
        // Reads the fields as they are when this runs, so setParams must have been called before.
        return repository.getTagNotes(brandId, sortBy, pageSize);
    }

}
