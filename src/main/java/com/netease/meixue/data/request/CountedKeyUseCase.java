/*
 * Wraps the comment service's received-comments query as a BaseRequest. setKeyCount stores a key
 * and a count, and createObservable builds the query from whatever pair was stored last.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class CountedKeyUseCase extends BaseRequest {

    private CommentService repository;
    /**
     * Key and count keep their initial values until setKeyCount runs, so a request made before
     * that call sends those defaults.
     */
    private String key = "";
    private int count;

    @Inject
    public CountedKeyUseCase(TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider, CommentService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getReceivedComments(key, count);
    }

    public void setKeyCount(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
