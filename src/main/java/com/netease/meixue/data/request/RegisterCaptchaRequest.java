/*
 * Registers a user through the user service. setUser stores the registration entity, and
 * createObservable sends it together with the inherited fields primaryKey and secondaryKey.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.entity.RegisterUserEntity;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.SimpleRequest;

import javax.inject.Inject;

import rx.Observable;

public class RegisterCaptchaRequest extends SimpleRequest {


    private final UserService repository;

    @Inject
    public RegisterCaptchaRequest(UserService repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // user is null until setUser runs, and it is read only at this point.
        return repository.registerUser(user, primaryKey, secondaryKey);
    }

    private RegisterUserEntity user;

    public void setUser(RegisterUserEntity user){
        this.user = user;
    }

    @Override
    public String getKey() {
        // Fixed constant that differs from the one LoginCaptchaRequest returns.
        return "REGISTER_CAPTCHA_ID";
    }
}
