/*
 * Asks the home service for home tags, passing the count set through setCount; count is
 * package-visible and starts at 0, so an unset count sends 0.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class CountRequest extends BaseRequest {

    int count;

    HomeService repository;

    @Inject
    public CountRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, HomeService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    public void setCount(int c) {
        this.count = c;
    }

    @Override
    public Observable createObservable() {
        // The count is read when this runs, so setCount must be called before.
        return repository.getHomeTags(count);
    }
}
