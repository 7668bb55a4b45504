/*
 * Reports a share result through the share service. setShareParams packs the resource id, resource
 * type and share destination type into an ExtShareResultParams, and createObservable sends that
 * object.
 */
package com.netease.meixue.data.g.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.ExtShareResultParams;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class ShareResultRequest extends BaseRequest {

    private ShareService repository;
    private ExtShareResultParams shareParams;

    @Inject
    public ShareResultRequest(ShareService shareService,
                              TaskExecutor taskExecutor,
                              SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = shareService;
    }

    public void setShareParams(String resId, int resType, int shareDestType) {
        // Each call builds a new params object, so an object already handed to the service is not
        // altered by later calls.
        shareParams = new ExtShareResultParams();
        shareParams.resId = resId;
        shareParams.resType = resType;
        shareParams.shareDestType = shareDestType;
    }

    @Override
    public rx.Observable createObservable() {
        // shareParams is null if setShareParams was never called.
        return repository.reportShareResult(shareParams);
    }
}
