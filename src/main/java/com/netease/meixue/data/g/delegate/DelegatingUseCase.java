/*
 * Requests the home frame from HomeService. It takes no parameters, so createObservable can be
 * called right after construction, and each call asks the service again.
 */
package com.netease.meixue.data.g.delegate;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

public class DelegatingUseCase extends BaseRequest {
    /**
     * Extends BaseRequest directly, so it keeps its own service rather than BaseUseCase's
     * repository.
     */
    private HomeService repository;

    @Inject
    public DelegatingUseCase(TaskExecutor threadExecutor,
                             SchedulerProvider postExecutionThread,
                             HomeService repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    @Override
    public Observable createObservable() {
        return repository.getHomeFrame();
    }
}
