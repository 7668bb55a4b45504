/*
 * Fetches the interested tags from UserService with no inputs. The request holds only the injected
 * repository, so createObservable needs no setup and can be called repeatedly.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class PlainRequest extends BaseRequest{

    private UserService repository;

    @Inject
    public PlainRequest(TaskExecutor executor, SchedulerProvider schedulerProvider, UserService repository) {
        super(executor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getInterestedTags();
    }

}
