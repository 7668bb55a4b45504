/*
 * Holds a key and a value, set together, and passes both to RepoService.unfollowRepo when
 * createObservable is called.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class KeyValueRequest extends BaseRequest {
    private String key;
    private String value;
    private RepoService api;

    @Inject
    public KeyValueRequest(RepoService api, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    /**
     * Both fields are set in one call so they always come from the same caller; either may be null
     * and is sent unchanged.
     */
    public void setKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public rx.Observable createObservable() {
        return api.unfollowRepo(key, value);
    }
}
