/*
 * Hands three strings and an Integer to UserService.bindMobile. setParams fills all four fields in
 * one call, and createObservable forwards them in nickname, phone, code, page order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class StringIntegerRequest extends BaseRequest {

    private String nickname;
    private String phone;
    private String code;
    /**
     * Boxed, so it stays null until setParams runs, and null can also be passed in explicitly.
     */
    private Integer page;
    private UserService repository;

    @Inject
    public StringIntegerRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Reads the fields when it runs; they are all null if setParams was never called.
        return repository.bindMobile(nickname,phone,code, page);
    }

    public void setParams(String nickname,String phone, String code, Integer page){
        this.nickname = nickname;
        this.phone = phone;
        this.code = code;
        this.page = page;
    }
}
