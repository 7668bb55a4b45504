/*
 * Base for brand requests that hold a BrandService and the query parameters: brand id, sort value
 * and page size. Subclasses read these fields in createObservable, so the setters must run before
 * the request runs. pageSize has no setter of its own and stays 0 unless setParams is called.
 */
package com.netease.meixue.brand.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.rx.BaseRequest;

public abstract class BaseBrandRequest extends BaseRequest {

    /**
     * Shared with subclasses in this package, which call it to build their observable.
     */
    BrandService repository;
    String brandId;
    String sortBy;
    int pageSize;

    public String getBrandId() {
        return brandId;
    }

    public BaseBrandRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
                            BrandService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    /**
     * Replaces all three query values at once. This is the only way to set pageSize.
     */
    public void setParams(String brandId, String sortBy, int pageSize) {
        this.brandId = brandId;
        this.sortBy = sortBy;
        this.pageSize = pageSize;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
