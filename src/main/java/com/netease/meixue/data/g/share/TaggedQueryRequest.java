/*
 * Sends a share for one resource through the share service as a BaseRequest. setParams stores the
 * id, name and type that createObservable passes to sendShare, in that order.
 */
package com.netease.meixue.data.g.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class TaggedQueryRequest extends BaseRequest {

    private ShareService repository;
    private String resourceId;
    private String resourceName;
    private int resourceType;

    @Inject
    public TaggedQueryRequest(ShareService shareService,
                              TaskExecutor taskExecutor,
                              SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = shareService;
    }

    @Override
    public rx.Observable createObservable() {
        // Reads the fields at call time. Before setParams they are null, null and 0.
        return repository.sendShare(resourceId, resourceName, resourceType);
    }

    /**
     * All three values are replaced together on every call.
     */
    public void setParams(String resourceId, String resourceName, int resourceType) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.resourceType = resourceType;
    }
}
