/*
 * Dagger factory for the PersistentCookieJar; each get goes to NetworkModule.provideCookieJar,
 * which returns the jar made in that module's constructor, so every call on one module yields the
 * same jar.
 */
package com.netease.meixue.di.data;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieJarFactory implements Factory {
    private final NetworkModule module;

    public CookieJarFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public PersistentCookieJar provideCookieJar() {
        return Preconditions.checkNotNull(this.module.provideCookieJar(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideCookieJar();
    }

    public static Factory<PersistentCookieJar> create(NetworkModule module) {
        return new CookieJarFactory(module);
    }
}
