/*
 * Carries one detail id and, in createObservable, returns RepoService.getRepoShare for it; the
 * TaskExecutor and SchedulerProvider go only to BaseRequest's constructor.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

/**
 * Sends detailId to getRepoShare, which answers the repo's ShareInfo; it stays null until setDetailId is called.
 */
public class DetailRequest extends BaseRequest {
    private String detailId;

    private final RepoService api;

    @Inject
    public DetailRequest(TaskExecutor subscribeThread, SchedulerProvider observeThread, RepoService api) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    @Override
    public rx.Observable createObservable() {
        // The id is read when createObservable is called, so a later setDetailId only affects
        // Observables built after it.
        return api.getRepoShare(detailId);
    }
}
