/*
 * Builds a ShareManager by handing AppModule.provideSocialShare a Context from contextProvider. A
 * null result throws a NullPointerException carrying the message shown.
 */
package com.netease.meixue.di.data;

import android.content.Context;

import com.netease.meixue.social.lib.ShareManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSocialShareFactory implements Factory<ShareManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProvideSocialShareFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        // The asserts apply only with assertions enabled; otherwise a null provider shows up as a
        // NullPointerException in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShareManager get() {
        // Both calls repeat on each get(), with nothing cached between them.
        return Preconditions.checkNotNull(module.provideSocialShare(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareManager> create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideSocialShareFactory(module, contextProvider);
    }
}
