/*
 * Supplies an ImageService made by AppModule.provideImageService from a NosImageUploader2 pulled
 * from its Provider; each get() repeats the lookup and the module call, and null results are
 * rejected.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.repository.NosImageUploader2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<NosImageUploader2> source;

    @Override
    public Object get(){
        return provide();
    }

    public OrderRepositoryFactory(AppModule appModule, Provider<NosImageUploader2> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        // The upstream provider is kept rather than resolved now, deferring the request for the
        // NosImageUploader2 until the first provide call.
        this.source = provider;
    }

    public ImageService provide() {
        return Preconditions.checkNotNull(this.module.provideImageService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageService> create(AppModule appModule, Provider<NosImageUploader2> provider) {
        return new OrderRepositoryFactory(appModule, provider);
    }
}
