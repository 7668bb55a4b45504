/*
 * Supplies VideoService by passing a VideoRepository from the provider to
 * AppModule.provideVideoService. Null results are rejected with a NullPointerException carrying
 * the message shown.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.api2.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVideoServiceFactory implements Factory<VideoService> {
    private final AppModule module;
    private final Provider<VideoRepository> provider;

    public ProvideVideoServiceFactory(AppModule module, Provider<VideoRepository> provider) {
        assert module != null;
        this.module = module;
        // The asserts take effect only with assertions enabled; otherwise a null provider fails
        // only inside get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public VideoService get() {
        // Nothing is cached, so each get() repeats the lookup and the module call.
        return Preconditions.checkNotNull(module.provideVideoService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoService> create(AppModule module, Provider<VideoRepository> provider) {
        return new ProvideVideoServiceFactory(module, provider);
    }
}
