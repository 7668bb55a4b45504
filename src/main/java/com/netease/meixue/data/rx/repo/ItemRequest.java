/*
 * Stores an item id and returns RepoService.getRepoDescription for it from createObservable. Its
 * constructor takes the RepoService first.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class ItemRequest extends BaseRequest {
    private RepoService api;
    private String itemId;

    @Inject
    public ItemRequest(RepoService api, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public rx.Observable createObservable() {
        // itemId is null if setItemId was never called, and it is passed on unchecked.
        return api.getRepoDescription(itemId);
    }
}
