/*
 * Exchanges an authorization code for an access token through WxService. The caller stores the
 * code, client id and secret with setCredentials. createObservable then reads those fields and
 * sends them with the OAuth 2.0 authorization_code grant type.
 */
package com.netease.meixue.data.auth;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class AuthCodeRequest extends BaseRequest {

    private WxService authService;
    public String code;
    public String clientId;
    public String clientSecret;

    @Inject
    public AuthCodeRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, WxService authService) {
        super(taskExecutor, schedulerProvider);
        this.authService = authService;
    }

    @Override
    public Observable createObservable() {
        return authService.getWxAccessToken(code, clientId, clientSecret, "authorization_code");
    }

    /**
     * Must run before createObservable, because that method reads the fields at call time. Any
     * field left unset is passed on as null.
     */
    public void setCredentials(String code, String clientId, String secret) {
        this.code = code;
        this.clientId = clientId;
        this.clientSecret = secret;
    }
}
