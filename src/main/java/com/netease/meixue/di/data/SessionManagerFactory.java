/*
 * Dagger factory for the HeaderInterceptor. Each get calls NetworkModule.provideSessionManager,
 * which returns the interceptor created in that module's constructor, the same one the MeixueApi
 * client uses, so setApp on the module affects what callers receive.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.net.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory {
    private final NetworkModule module;

    public SessionManagerFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public HeaderInterceptor provideSessionManager() {
        return Preconditions.checkNotNull(this.module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideSessionManager();
    }

    public static Factory<HeaderInterceptor> create(NetworkModule module) {
        return new SessionManagerFactory(module);
    }
}
