/*
 * Builds a data-layer SchedulerProvider by fetching the app-level SchedulerProvider from the
 * injected Provider and handing it to AppModule.provideSchedulerProvider. Each get() repeats both
 * calls, so nothing is cached here, and a null result is rejected.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory {
    private final AppModule module;
    /**
     * Typed with the SchedulerProvider from the app package, which is a different type from the
     * imported data.executor SchedulerProvider that provide returns.
     */
    private final Provider<com.netease.meixue.SchedulerProvider> appConfig;

    @Override
    public Object get(){
        return provide();
    }

    public ApiClientFactory(AppModule appModule, Provider<com.netease.meixue.SchedulerProvider> provider) {
        // The asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and surfaces later as a NullPointerException in provide.
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.appConfig = provider;
    }

    public SchedulerProvider provide() {
        return Preconditions.checkNotNull(this.module.provideSchedulerProvider(this.appConfig.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SchedulerProvider> create(AppModule appModule, Provider<com.netease.meixue.SchedulerProvider> provider) {
        return new ApiClientFactory(appModule, provider);
    }
}
