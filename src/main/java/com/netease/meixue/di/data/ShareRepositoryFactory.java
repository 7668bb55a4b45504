/*
 * Produces a QaService by passing a QuestionRepositoryImpl, pulled from its Provider on every
 * call, into AppModule.provideQaService; the factory itself holds no service between calls.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.repository.QuestionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<QuestionRepositoryImpl> source;

    @Override
    public Object get(){
        return provide();
    }

    /**
     * Both arguments must be non-null; the asserts check this only with assertions enabled,
     * otherwise a null module or provider fails on the first provide.
     */
    public ShareRepositoryFactory(AppModule appModule, Provider<QuestionRepositoryImpl> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public QaService provide() {
        return Preconditions.checkNotNull(this.module.provideQaService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QaService> create(AppModule appModule, Provider<QuestionRepositoryImpl> provider) {
        return new ShareRepositoryFactory(appModule, provider);
    }
}
