/*
 * Hands out the ActivityNavigator returned by AppModule.provideActivityNavigator, which takes no
 * dependencies; the module method is called again on every get().
 */
package com.netease.meixue.di.data;

import com.netease.meixue.handler.ActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory {
    private final AppModule module;

    @Override
    public Object get(){
        return provide();
    }

    public NetworkClientFactory(AppModule appModule) {
        assert appModule != null;
        this.module = appModule;
    }

    public ActivityNavigator provide() {
        // A null navigator from the module raises a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(this.module.provideActivityNavigator(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityNavigator> create(AppModule appModule) {
        return new NetworkClientFactory(appModule);
    }
}
