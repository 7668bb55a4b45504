/*
 * Produces a PasswordRequest on each get call by resolving a WxService, a TaskExecutor and a
 * SchedulerProvider and passing them to DataModule2.providePasswordRequest. Unlike most factories
 * here, the first dependency is a WxService, not a UserService. The module and providers are set
 * at construction, and no result is cached.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PasswordRequest via DataModule2.providePasswordRequest.
 */
public final class ProvidePasswordRequestFactory implements Factory<PasswordRequest> {
    /**
     * The module shared by every get call.
     */
    private final DataModule2 module;
    private final Provider<WxService> provider0;
    private final Provider<TaskExecutor> provider1;
    private final Provider<SchedulerProvider> provider2;

    public ProvidePasswordRequestFactory(DataModule2 module, Provider<WxService> provider0, Provider<TaskExecutor> provider1, Provider<SchedulerProvider> provider2) {
        // These assertions run only when enabled; otherwise a null is stored and fails later, in
        // get.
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
    public PasswordRequest get() {
        // The WxService is resolved first, then the other two; a null module result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.providePasswordRequest(provider0.get(), provider1.get(), provider2.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes its arguments straight to the constructor.
     */
    public static Factory<PasswordRequest> create(DataModule2 module, Provider<WxService> provider0, Provider<TaskExecutor> provider1, Provider<SchedulerProvider> provider2) {
        return new ProvidePasswordRequestFactory(module, provider0, provider1, provider2);
    }
}
