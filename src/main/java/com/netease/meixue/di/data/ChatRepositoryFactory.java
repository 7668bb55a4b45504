/*
 * Turns a UserRepositoryImpl, obtained from its Provider on each call, into a UserRankService
 * through AppModule.provideUserRankService; get() forwards to provide, which rejects a null
 * return.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.repository.UserRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<UserRepositoryImpl> source;

    /**
     * Factory is implemented as a raw type, so get() is declared to return Object; callers holding
     * the Factory<UserRankService> from create receive the provide result through the typed
     * interface.
     */
    @Override
    public Object get(){
        return provide();
    }

    public ChatRepositoryFactory(AppModule appModule, Provider<UserRepositoryImpl> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public UserRankService provide() {
        return Preconditions.checkNotNull(this.module.provideUserRankService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserRankService> create(AppModule appModule, Provider<UserRepositoryImpl> provider) {
        return new ChatRepositoryFactory(appModule, provider);
    }
}
