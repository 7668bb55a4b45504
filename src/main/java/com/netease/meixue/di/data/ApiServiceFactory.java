/*
 * Dagger factory for MeixueApi: get delegates to provideApiService, which calls
 * NetworkModule.provideApiService on every call and turns a null result into a
 * NullPointerException with the given message.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api.MeixueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory {
    private final NetworkModule module;

    public ApiServiceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public MeixueApi provideApiService() {
        return Preconditions.checkNotNull(this.module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideApiService();
    }

    public static Factory<MeixueApi> create(NetworkModule module) {
        return new ApiServiceFactory(module);
    }
}
