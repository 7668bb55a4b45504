/*
 * Builds a CacheStore by passing an Android Context, obtained from the injected Provider, to
 * AppModule.provideCacheStore; get() forwards to provide, which throws if the module returns null.
 */
package com.netease.meixue.di.data;

import android.content.Context;

import com.netease.meixue.data.cache.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory {

    private final AppModule module;
    private final Provider<Context> context;

    @Override
    public Object get(){
        return provide();
    }

    public PreferenceStoreFactory(AppModule appModule, Provider<Context> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.context = provider;
    }

    public CacheStore provide() {
        // The Context is fetched per call rather than captured in the constructor, so whatever
        // Context the provider currently supplies is the one used.
        return Preconditions.checkNotNull(this.module.provideCacheStore(this.context.get()),"Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<CacheStore> create(AppModule appModule, Provider<Context> provider2) {
        return new PreferenceStoreFactory(appModule, provider2);
    }
}
