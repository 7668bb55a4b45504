/*
 * Carries five filter values into UserService.bindMobileAccount. setFilter fills all of them in
 * one call, and createObservable forwards them in city, category, sortOrder, tag, enabled order.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class FilterRequest extends BaseRequest {

    /**
     * These package-private fields stay at their defaults (null strings and false) until setFilter
     * runs.
     */
    boolean enabled;
    String category;
    String city;
    String sortOrder;
    String tag;
    private UserService repository;

    @Inject
    public FilterRequest(UserService repository,
                         TaskExecutor executor,
                         SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    /**
     * The parameters keep the same order as the repository call, so each value lands in its
     * matching position.
     */
    public void setFilter(String city, String category, String sortOrder, String tag, boolean enabled){
        this.city = city;
        this.category = category;
        this.sortOrder = sortOrder;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public Observable createObservable() {
        return repository.bindMobileAccount(city,category,sortOrder, tag, enabled);
    }
}
