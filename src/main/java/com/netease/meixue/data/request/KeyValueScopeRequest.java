/*
 * Verifies a captcha through the user service. update stores a key, a value and a scope, and
 * createObservable passes exactly those three to verifyCaptcha.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class KeyValueScopeRequest extends BaseRequest {

    private String key;
    private String value;
    private String scope;
    private UserService repository;

    @Inject
    public KeyValueScopeRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    /**
     * All three fields are overwritten together, so a second update fully replaces the first;
     * before any update, createObservable sends three nulls.
     */
    public void update(String key, String value, String scope) {
        this.key = key;
        this.value = value;
        this.scope = scope;
    }

    @Override
    public Observable createObservable() {
        return repository.verifyCaptcha(this.key, this.value, this.scope);
    }
}
