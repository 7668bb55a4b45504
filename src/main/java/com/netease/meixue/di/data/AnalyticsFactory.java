/*
 * Supplies a LivePlayerManager by delegating to AppModule.provideLivePlayerManager on every get()
 * call and failing fast on a null result; create is the static entry point, and the factory keeps
 * no instance between calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.autoplay.LivePlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory {
    private final AppModule module;

    @Override
    public Object get(){
        return provide();
    }

    public AnalyticsFactory(AppModule appModule) {
        assert appModule != null;
        this.module = appModule;
    }

    public LivePlayerManager provide() {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers never receive null from this factory.
        return Preconditions.checkNotNull(this.module.provideLivePlayerManager(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LivePlayerManager> create(AppModule appModule) {
        return new AnalyticsFactory(appModule);
    }
}
