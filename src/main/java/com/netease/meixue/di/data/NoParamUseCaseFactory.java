/*
 * Dagger factory for NoParamUseCase. Every get pulls a UserService, a TaskExecutor and a
 * SchedulerProvider from its providers and passes them to FollowModule.provideNoParam, returning
 * whatever that method builds. Nothing is cached, so repeated get calls repeat both the provider
 * calls and the module call.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.request.NoParamUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoParamUseCaseFactory implements Factory {
    private final FollowModule module;
    private final Provider<UserService> sourceProvider;
    private final Provider<TaskExecutor> remoteProvider;
    private final Provider<SchedulerProvider> localProvider;

    /**
     * These asserts check for null only when Java assertions are enabled; otherwise a null
     * argument fails at the first get.
     */
    public NoParamUseCaseFactory(FollowModule module, Provider<UserService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
        assert localProvider != null;
        this.localProvider = localProvider;
    }

    public NoParamUseCase provideNoParamUseCase() {
        // The module method called is provideNoParam; a null result from it becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideNoParam(this.sourceProvider.get(), this.remoteProvider.get(), this.localProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideNoParamUseCase();
    }

    public static Factory<NoParamUseCase> create(FollowModule module, Provider<UserService> sourceProvider, Provider<TaskExecutor> remoteProvider, Provider<SchedulerProvider> localProvider) {
        return new NoParamUseCaseFactory(module, sourceProvider, remoteProvider, localProvider);
    }
}
