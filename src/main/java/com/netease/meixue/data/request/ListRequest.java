/*
 * Sends two strings and a list through UserService.setPreferences. Unlike the other requests here,
 * the repository arrives by field injection rather than through the constructor. It stays null
 * until ListRequestMembersInjector runs, and the three setters fill the values createObservable
 * reads.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ListRequest extends BaseRequest {

    private String first;
    private String second;
    private List<String> items;

    /**
     * Package-private so that ListRequestMembersInjector, in the same package, can assign it
     * directly.
     */
    @Inject
    UserService repository;

    @Inject
    public ListRequest(TaskExecutor executor, SchedulerProvider schedulerProvider) {
        super(executor, schedulerProvider);
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public Observable createObservable() {
        return repository.setPreferences(first, second, items);
    }
}
