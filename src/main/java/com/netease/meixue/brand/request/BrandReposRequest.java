/*
 * Brand request whose observable comes from the service's repo-collection call. BrandReposActivity
 * receives it through its repoPresenter field.
 */
package com.netease.meixue.brand.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;

import javax.inject.Inject;

public class BrandReposRequest extends  BaseBrandRequest {

    @Inject
    public BrandReposRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
                             BrandService repository) {
        super(taskExecutor, schedulerProvider, repository);
    }

    @Override
    public rx.Observable createObservable() {
        // Reads the shared brand id, sort value and page size as they are when this runs.
        return repository.getRepoCollection(brandId, sortBy, pageSize);
    }
}
