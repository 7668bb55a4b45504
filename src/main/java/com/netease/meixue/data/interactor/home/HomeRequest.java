/*
 * Wraps the parameterless home service call for fixed home content; the service arrives through
 * the constructor, and each createObservable returns whatever getHomeFixed gives back.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class HomeRequest extends BaseRequest {

    private HomeService repository;

    @Inject
    public HomeRequest(HomeService  repository, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }


    @Override
    public Observable createObservable() {
        return repository.getHomeFixed();
    }
}
