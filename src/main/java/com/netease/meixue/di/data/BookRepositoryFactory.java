/*
 * Produces an ActivityService by pulling an ActivityRepositoryImpl from its Provider and passing
 * it to AppModule.provideActivityService whenever get() or provide is called. Nothing is cached,
 * so whether instances are shared depends on the upstream provider and the module method.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.repository.ActivityRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookRepositoryFactory implements Factory {
    private final AppModule module;
    private final Provider<ActivityRepositoryImpl> source;

    @Override
    public Object get(){
        return provide();
    }

    public BookRepositoryFactory(AppModule appModule, Provider<ActivityRepositoryImpl> provider) {
        assert appModule != null;
        this.module = appModule;
        assert provider != null;
        this.source = provider;
    }

    public ActivityService provide() {
        // The dependency is resolved here rather than in the constructor, so the repository is
        // only requested when a service is requested; a null from the module triggers a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideActivityService(this.source.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityService> create(AppModule appModule, Provider<ActivityRepositoryImpl> provider) {
        return new BookRepositoryFactory(appModule, provider);
    }
}
