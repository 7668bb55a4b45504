/*
 * Produces SecruityInfo from AppModule.provideSecurityInfo, passing it a Context fetched from
 * contextProvider. A null result throws a NullPointerException with the message shown.
 */
package com.netease.meixue.di.data;

import android.content.Context;

import com.netease.mobsecurity.interfacejni.SecruityInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSecruityInfoFactory implements Factory<SecruityInfo> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProvideSecruityInfoFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        // Skipped unless assertions are enabled, so a null provider would fail only once get()
        // dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SecruityInfo get() {
        return Preconditions.checkNotNull(module.provideSecurityInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create simply returns a new instance typed as Factory.
     */
    public static Factory<SecruityInfo> create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideSecruityInfoFactory(module, contextProvider);
    }
}
