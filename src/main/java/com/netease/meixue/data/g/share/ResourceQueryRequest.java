/*
 * Wraps the share service's share-info lookup for one resource as a BaseRequest. The resource id
 * and type come from setParams and are read when the observable is created.
 */
package com.netease.meixue.data.g.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class ResourceQueryRequest extends BaseRequest {

    private ShareService repository;
    private String resourceId;
    private int resourceType;

    @Inject
    public ResourceQueryRequest(ShareService shareService,
                                TaskExecutor taskExecutor,
                                SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = shareService;
    }

    /**
     * Both values are replaced together. Without this call the id stays null and the type stays 0.
     */
    public void setParams(String resourceId, int resourceType) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    @Override
    public rx.Observable createObservable() {
        // Passes the id and type in that order, as held at call time.
        return repository.getShareInfoMap(resourceId, resourceType);
    }
}
