/*
 * Wraps the currency query from CurrencyService as a request that runs on the given executor and
 * scheduler.
 */
package com.netease.meixue.data.banner;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.rx.BaseRequest;

import rx.Observable;

import javax.inject.Inject;

/**
 * Takes no request parameters of its own; createObservable() passes straight through to the injected
 * CurrencyService.
 */
public class BannerUseCase extends BaseRequest {
    private CurrencyService repository;

    @Inject
    public BannerUseCase(CurrencyService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable createObservable() {
        // Asks the service for a new Observable on each createObservable() call, and this class
        // keeps no reference to it.
        return repository.getCurrencies();
    }
}
