/*
 * Fetches a follow feed from the user service by keyword, cursor and timestamp. The keyword is set
 * through setKeyword, while updateCursor moves the cursor and timestamp together for each new
 * page. createObservable reads all three at call time.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class TimedQueryRequest extends BaseRequest {

    private String keyword;

    private long timestamp;
    private String cursor;

    private final UserService repository;

    /**
     * The cursor and timestamp are always replaced as a pair; the keyword is left untouched.
     */
    public void updateCursor(String cursor, long currentTimeMills) {
        this.cursor = cursor;
        this.timestamp = currentTimeMills;
    }

    @Inject
    public TimedQueryRequest(UserService repository, TaskExecutor executor,
                             SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Observable createObservable() {
        return repository.getFollowFeed(keyword, cursor, timestamp);
    }
}
