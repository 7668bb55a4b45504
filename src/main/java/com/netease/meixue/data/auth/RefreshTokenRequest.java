/*
 * Requests a new token from WxService using a stored refresh token and client id, with the OAuth
 * 2.0 refresh_token grant type. The two setters fill their fields independently, and
 * createObservable reads both when it is called.
 */
package com.netease.meixue.data.auth;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class RefreshTokenRequest extends BaseRequest {

    private WxService authService;
    private String refreshToken;
    private String clientId;

    @Inject
    public RefreshTokenRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, WxService authService) {
        super(taskExecutor, schedulerProvider);
        this.authService = authService;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Both setters must run before this call, because the fields are read here. A value left unset
     * is passed as null.
     */
    @Override
    public Observable createObservable() {
        return authService.getWxRefreshToken(refreshToken, clientId, "refresh_token");
    }
}
