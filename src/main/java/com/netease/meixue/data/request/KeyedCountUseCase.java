/*
 * Requests a user's questions from the user service. setKeyCount records the key and count, and
 * createObservable hands the latest pair to getUserQuestions.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class KeyedCountUseCase extends BaseRequest {

    private UserService repository;
    /**
     * Unlike the counted keyword use cases, key has no initial value, so it stays null and count
     * stays zero until setKeyCount runs.
     */
    private String key;
    private int count;

    @Inject
    public KeyedCountUseCase(UserService repository, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    public void setKeyCount(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public Observable createObservable() {
        return repository.getUserQuestions(key, count);
    }

}
