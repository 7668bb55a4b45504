/*
 * Fetches home activities, passing the ttl and status it inherits from CachedRequest; the home
 * service is field-injected, so the members injector must run on the object before
 * createObservable is called.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.CachedRequest;
import com.netease.meixue.data.api2.HomeService;

import javax.inject.Inject;

import rx.Observable;

public class InjectedRequest extends CachedRequest {

    @Inject
    HomeService repository;

    @Inject
    public InjectedRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
    }

    @Override
    public Observable createObservable() {
        return repository.getHomeActivities(ttl, status);
    }
}
