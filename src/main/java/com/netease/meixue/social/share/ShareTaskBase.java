/*
 * Common state for share tasks built on BaseRequest: bind records the share type and the
 * ShareData, and the subclasses shown fill in platform in their own bind override, before
 * createObservable reads these fields.
 */
package com.netease.meixue.social.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.social.ShareData;

abstract class ShareTaskBase extends BaseRequest {

    protected int shareType;
    protected ShareData shareInfo;
    protected String platform;

    public ShareTaskBase(TaskExecutor taskExecutor,
                         SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
    }

    public void bind(int shareType, ShareData shareInfo) {
        this.shareType = shareType;
        this.shareInfo = shareInfo;
    }

}
