/*
 * Supplies the application Context to the injection graph: each get() delegates to
 * AppModule.provideContext() and turns a null result into a NullPointerException.
 */
package com.netease.meixue.di.data;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory {
    private final AppModule appModule;

    @Override
    public Object get() {
        return provideContext();
    }

    public AppContextFactory(AppModule appModule) {
        // This runs only when the JVM has assertions enabled; otherwise a null module fails on the
        // first get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(
                appModule.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule appModule) {
        return new AppContextFactory(appModule);
    }
}
