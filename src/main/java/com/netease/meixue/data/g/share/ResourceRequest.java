/*
 * Wraps the share service's long share image call for one resource as a BaseRequest. setResource
 * supplies the id and type that createObservable passes on.
 */
package com.netease.meixue.data.g.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class ResourceRequest extends BaseRequest {

    private ShareService repository;
    private String resourceId;
    private int resourceType;

    /**
     * Unlike the other share requests, this constructor takes the ShareService as its last
     * argument. Anything building it by hand must follow this order.
     */
    @Inject
    public ResourceRequest(TaskExecutor taskExecutor,
                           SchedulerProvider schedulerProvider,
                           ShareService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setResource(String resourceId, int resourceType) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    @Override
    public rx.Observable createObservable() {
        // Reads the id and type at call time. Before setResource they are null and 0.
        return repository.getLongShareImage(resourceId, resourceType);
    }
}
