/*
 * Forwards a keyword string to UserService.loginAnonymously. setKeyword stores it and
 * createObservable reads it when it runs, so the keyword must be set first.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class KeywordRequest extends BaseRequest {

    private String keyword;

    private UserService repository;

    @Inject
    public KeywordRequest(UserService repository,
                          TaskExecutor executor,
                          SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public Observable createObservable() {
        // Passes null if no keyword was set; a later setKeyword affects only observables created
        // afterwards.
        return repository.loginAnonymously(keyword);
    }
}
