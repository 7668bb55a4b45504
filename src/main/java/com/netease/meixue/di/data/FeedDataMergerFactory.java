/*
 * Assembles a TagSettingUseCase from three upstream providers, a TaskExecutor, a SchedulerProvider
 * and an AppService, by passing them to AppModule.provideTagSettingUseCase. The constructor takes
 * them in that order and stores them in source, secondSource and thirdSource; each get() calls all
 * three providers again and rejects a null result.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.app.TagSettingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedDataMergerFactory implements Factory {
    private final AppModule module;
    private final Provider<AppService> thirdSource;
    private final Provider<SchedulerProvider> secondSource;
    private final Provider<TaskExecutor> source;

    @Override
    public Object get(){
        return provide();
    }

    /**
     * Parameter order must match the module method: provider feeds the TaskExecutor slot,
     * provider2 the SchedulerProvider and provider3 the AppService.
     */
    public FeedDataMergerFactory(AppModule appModule, Provider<TaskExecutor> provider, Provider<SchedulerProvider> provider2, Provider<AppService> provider3) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
        assert provider2 != null;
        this.secondSource = provider2;
        assert provider3 != null;
        this.thirdSource = provider3;
    }

    public TagSettingUseCase provide() {
        // Java evaluates the three get() calls left to right, so the executor is resolved first,
        // then the scheduler, then the service.
        return Preconditions.checkNotNull(this.module.provideTagSettingUseCase(this.source.get(), this.secondSource.get(), this.thirdSource.get()),"Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<TagSettingUseCase> create(AppModule appModule, Provider<TaskExecutor> provider, Provider<SchedulerProvider> provider2, Provider<AppService> provider3) {
        return new FeedDataMergerFactory(appModule, provider, provider2, provider3);
    }
}
