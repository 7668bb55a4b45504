/*
 * Exposes the SharedPreferences returned by AppModule.provideLocalSettings as a Factory. Each
 * get() calls the module anew and throws a NullPointerException if it returns null.
 */
package com.netease.meixue.di.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public ProvideSharedPreferencesFactory(AppModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(module.provideLocalSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module) {
        return new ProvideSharedPreferencesFactory(module);
    }
}
