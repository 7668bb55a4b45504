/*
 * Dagger factory for NosImageApi. Each get calls NetworkModule.provideSimpleApiService, which
 * builds a new OkHttp client and Retrofit instance every time it runs, so repeated calls on this
 * factory produce separate API objects.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api.NosImageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleApiServiceFactory implements Factory {
    private final NetworkModule module;

    public SimpleApiServiceFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public NosImageApi provideSimpleApiService() {
        return Preconditions.checkNotNull(this.module.provideSimpleApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideSimpleApiService();
    }

    public static Factory<NosImageApi> create(NetworkModule module) {
        return new SimpleApiServiceFactory(module);
    }
}
