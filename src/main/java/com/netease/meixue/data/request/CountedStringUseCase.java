/*
 * Wraps the user service's system-messages query as a BaseRequest. setKeywordCount records a
 * keyword and a count, and createObservable passes the most recently recorded pair to
 * getSystemMessages.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CountedStringUseCase extends BaseRequest {

    private UserService repository;
    /**
     * Both fields hold their initial values until setKeywordCount is called, and a request built
     * before then uses them.
     */
    private String keyword = "";
    private int count;

    @Inject
    public CountedStringUseCase(TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider, UserService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getSystemMessages(keyword, count);
    }

    public void setKeywordCount(String keyword, int count) {
        this.keyword = keyword;
        this.count = count;
    }

}
