/*
 * Supplies a TripleParamUseCase to the Dagger graph: create stores the module and three providers,
 * and each get() pulls a UserService, TaskExecutor and SchedulerProvider from them and passes all
 * three to the module's provide method.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.TripleParamUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TripleParamUseCase via DataModule2.provideTripleParamUseCase.
 */
public final class ProvideTripleParamUseCaseFactory implements Factory<TripleParamUseCase> {
    private final DataModule2 module;
    private final Provider<UserService> provider0;
    private final Provider<TaskExecutor> provider1;
    private final Provider<SchedulerProvider> provider2;

    public ProvideTripleParamUseCaseFactory(DataModule2 module, Provider<UserService> provider0, Provider<TaskExecutor> provider1, Provider<SchedulerProvider> provider2) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, inside get().
        assert module != null;
        this.module = module;
        assert provider0 != null;
        this.provider0 = provider0;
        assert provider1 != null;
        this.provider1 = provider1;
        assert provider2 != null;
        this.provider2 = provider2;
    }

    @Override
    public TripleParamUseCase get() {
        // Nothing is cached: every call asks the three providers and the module again, in argument
        // order, and throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideTripleParamUseCase(provider0.get(), provider1.get(), provider2.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripleParamUseCase> create(DataModule2 module, Provider<UserService> provider0, Provider<TaskExecutor> provider1, Provider<SchedulerProvider> provider2) {
        return new ProvideTripleParamUseCaseFactory(module, provider0, provider1, provider2);
    }
}
