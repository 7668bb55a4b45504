/*
 * Fetches the unread count from the user service. Its only state is the final service reference,
 * so every createObservable call builds the same request and the instance needs no setup after
 * construction.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class RepositoryOnlyUseCase extends BaseRequest {

    private final UserService repository;

    @Inject
    public RepositoryOnlyUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider,
            UserService repository) {
        super(taskExecutor, schedulerProvider);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        return repository.getUnreadCount();
    }

}
