/*
 * Sends a single tagId to PayService.queryPayStatus and returns its observable. setTagId must be
 * called first, or null is sent.
 */
package com.netease.meixue.data.g.tag;

import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class TagDetailUseCase extends BaseRequest {
    private PayService repository;

    private String tagId;

    @Inject
    public TagDetailUseCase(TaskExecutor threadExecutor, SchedulerProvider postExecutionThread,
                        PayService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * The id is read when the observable is built, so each call uses the latest value from
     * setTagId.
     */
    @Override
    public Observable createObservable() {
        return repository.queryPayStatus(tagId);
    }
}
