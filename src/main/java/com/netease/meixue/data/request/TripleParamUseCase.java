/*
 * Requests followers from the user service. setParams stores a key, a limit and an extra string,
 * and createObservable passes them to getUserFollowers in that same order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class TripleParamUseCase extends BaseRequest {

    private UserService repository;
    private String key;
    /**
     * A primitive long, so it reads zero rather than null before setParams, while key and extra
     * are null until then.
     */
    private long limit;
    private String extra;

    @Inject
    public TripleParamUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getUserFollowers(key, limit, extra);
    }

    public void setParams(String key, long limit, String extra) {
        this.key = key;
        this.limit = limit;
        this.extra = extra;
    }
}
