/*
 * Fetches pages of user status from the user service. update sets the page number and cursor, and
 * createObservable sends them as getUserStatus(page, cursor).
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PagedCursorRequest extends BaseRequest {


    private int page;
    private String cursor;

    private UserService repository;

    /**
     * Takes the executor and scheduler provider before the repository, the reverse of most sibling
     * requests; PagedCursorRequestFactory follows this order.
     */
    @Inject
    public PagedCursorRequest(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, UserService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getUserStatus(page, cursor);
    }

    public void update(int page, String cursor) {
        this.page = page;
        this.cursor = cursor;
    }
}
