/*
 * Holds a from and to date string and, when createObservable runs, passes both to
 * RepoService.followRepo, returning that call's Observable unchanged.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class DateRangeRequest extends BaseRequest {
    /**
     * Both dates stay null until their setters run, and createObservable sends them as they are,
     * so set them before building the Observable.
     */
    private String fromDate;
    private String toDate;

    private final RepoService api;

    @Inject
    public DateRangeRequest(TaskExecutor subscribeThread, SchedulerProvider observeThread, RepoService api) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public rx.Observable createObservable() {
        return api.followRepo(fromDate, toDate);
    }
}
