/*
 * Changes a password through the user service using a phone, a password and a code. update stores
 * the three values, and createObservable passes them to changePassword in that order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PhonePasswordCodeRequest extends BaseRequest {


    private final UserService repository;
    private String phone;
    private String password;
    private String code;

    @Inject
    public PhonePasswordCodeRequest(UserService repository, TaskExecutor executor,
                                    SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.changePassword(phone, password, code);
    }

    /**
     * All three fields change together; before the first update, createObservable would send three
     * nulls.
     */
    public void update(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
