/*
 * Supplies TaskExecutor by handing a BackgroundExecutor from the provider to
 * AppModule.provideTaskExecutor. Each get() repeats both steps, and a null result throws a
 * NullPointerException.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.BackgroundExecutor;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTaskExecutorFactory implements Factory<TaskExecutor> {
    private final AppModule module;
    private final Provider<BackgroundExecutor> provider;

    public ProvideTaskExecutorFactory(AppModule module, Provider<BackgroundExecutor> provider) {
        assert module != null;
        this.module = module;
        // These asserts are active only with assertions enabled, so otherwise a null provider
        // fails later, inside get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public TaskExecutor get() {
        return Preconditions.checkNotNull(module.provideTaskExecutor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only wraps the constructor call.
     */
    public static Factory<TaskExecutor> create(AppModule module, Provider<BackgroundExecutor> provider) {
        return new ProvideTaskExecutorFactory(module, provider);
    }
}
