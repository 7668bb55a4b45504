/*
 * Logs a user in through the user service, using seven login parameters plus the inherited fields
 * primaryKey and secondaryKey. setLoginParams must fill the seven parameters before
 * createObservable forwards them, with the two keys added at the end.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.SimpleRequest;

import javax.inject.Inject;

import rx.Observable;

public class LoginCaptchaRequest extends SimpleRequest {


    @Override
    public String getKey() {
        // Returns a fixed constant for this request type; RegisterCaptchaRequest returns a
        // different one.
        return "LOGIN_CAPTCHA_ID";
    }

    /**
     * These fields are package-private, so code in the same package can read or set them directly
     * as well as through setLoginParams.
     */
    int type;
    String account;
    String password;
    String captcha;
    String token;
    String deviceId;
    String clientVersion;

    public void setLoginParams(int type, String account, String password, String captcha, String token, String deviceId,
                               String clientVersion) {
        this.type = type;
        this.account = account;
        this.password = password;
        this.captcha = captcha;
        this.token = token;
        this.deviceId = deviceId;
        this.clientVersion = clientVersion;
    }

    private final UserService repository;

    @Inject
    public LoginCaptchaRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.login(type,account,password,captcha,token,deviceId,clientVersion,
                primaryKey,secondaryKey);
    }
}
