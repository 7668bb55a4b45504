/*
 * Produces an EvaluationService from an EvaluationRepositoryImpl: provide fetches the repository
 * through the stored Provider, passes it to AppModule.provideEvaluationService, then verifies the
 * result is non-null. create and the constructor are equivalent ways to build the factory.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.repository.EvaluationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteRepositoryFactory3 implements Factory {
    private final AppModule module;
    private final Provider<EvaluationRepositoryImpl> source;

    @Override
    public Object get(){
        return provide();
    }

    public NoteRepositoryFactory3(AppModule appModule, Provider<EvaluationRepositoryImpl> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public EvaluationService provide() {
        // No instance is cached here, so two calls may return different services unless the module
        // or upstream provider shares one.
        return Preconditions.checkNotNull(this.module.provideEvaluationService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EvaluationService> create(AppModule appModule, Provider<EvaluationRepositoryImpl> provider) {
        return new NoteRepositoryFactory3(appModule, provider);
    }
}
