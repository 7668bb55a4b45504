/*
 * Asks WxService for user info using a username and password held on the request. setCredentials
 * stores both values and createObservable passes them on unchanged.
 */
package com.netease.meixue.data.auth;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class PasswordRequest extends BaseRequest {
    private WxService authService;
    private String username;
    private String password;

    @Inject
    public PasswordRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, WxService authService) {
        super(taskExecutor, schedulerProvider);
        this.authService = authService;
    }

    @Override
    public Observable createObservable() {
        return authService.getWxUserInfo(username, password);
    }

    /**
     * Call this before createObservable. Until then both values are null and are passed as null.
     */
    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
