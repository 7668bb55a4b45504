/*
 * Provides a HomeService by resolving a HomeRepository through its Provider and handing it to
 * AppModule.provideHomeService on each request, with a non-null check on the result.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductRepositoryFactory2 implements Factory {
    private final AppModule module;
    private final Provider<HomeRepository> source;

    @Override
    public Object get(){
        return provide();
    }

    public ProductRepositoryFactory2(AppModule appModule, Provider<HomeRepository> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public HomeService provide() {
        return Preconditions.checkNotNull(this.module.provideHomeService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create just calls the constructor; returning it as Factory<HomeService> lets callers use a
     * typed get() even though the class implements the raw interface.
     */
    public static Factory<HomeService> create(AppModule appModule, Provider<HomeRepository> provider) {
        return new ProductRepositoryFactory2(appModule, provider);
    }
}
