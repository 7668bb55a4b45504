/*
 * Supplies a ProductService created by AppModule.provideProductService from a
 * ProductRepositoryImpl fetched through the stored Provider. The constructor only records the
 * module and provider; all work happens in provide, which get() calls and which throws
 * NullPointerException when the module yields null.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.repository.ProductRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRepositoryFactory3 implements Factory {
    private final AppModule module;
    private final Provider<ProductRepositoryImpl> source;

    @Override
    public Object get(){
        return provide();
    }

    public SearchRepositoryFactory3(AppModule appModule, Provider<ProductRepositoryImpl> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public ProductService provide() {
        // The repository provider is queried again each time this runs.
        return Preconditions.checkNotNull(this.module.provideProductService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductService> create(AppModule appModule, Provider<ProductRepositoryImpl> provider) {
        return new SearchRepositoryFactory3(appModule, provider);
    }
}
