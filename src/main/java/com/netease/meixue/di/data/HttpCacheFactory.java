/*
 * Dagger factory for the okhttp3.Cache. Each get calls NetworkModule.provideHttpCache, which
 * creates the 100 MiB cache on first use and then returns that same instance, which the MeixueApi
 * client also uses.
 */
package com.netease.meixue.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpCacheFactory implements Factory {
    private final NetworkModule module;

    public HttpCacheFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public okhttp3.Cache provideHttpCache() {
        return Preconditions.checkNotNull(this.module.provideHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideHttpCache();
    }

    public static Factory<okhttp3.Cache> create(NetworkModule module) {
        return new HttpCacheFactory(module);
    }
}
