/*
 * Binds BannerUseCase for injection, building a new one on every request from the CurrencyService,
 * TaskExecutor and SchedulerProvider that the graph supplies.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.banner.BannerUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class CacheModule {

    @Provides
    BannerUseCase provideCache(CurrencyService currencyService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new BannerUseCase(currencyService, taskExecutor, schedulerProvider);
    }
}
