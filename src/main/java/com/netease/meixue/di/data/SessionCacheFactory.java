/*
 * Supplies a CommentService for injection by passing the CommentRepository from its provider to
 * AppModule.provideCommentService on every get(). The repository is looked up at request time, not
 * at construction, and a null service is rejected with a NullPointerException.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.repository.CommentRepository;
import com.netease.meixue.data.api2.CommentService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionCacheFactory implements Factory {
    private final AppModule appModule;

    private final Provider<CommentRepository> dataStore;

    @Override
    public Object get() {
        return provideSessionCache();
    }

    public SessionCacheFactory(AppModule appModule, Provider<CommentRepository> dataStore) {
        // These checks are asserts, so they run only when the JVM has assertions enabled.
        assert appModule != null;
        this.appModule = appModule;
        assert dataStore != null;
        this.dataStore = dataStore;
    }

    public CommentService provideSessionCache() {
        // The repository provider is consulted on every call, so whether the service shares a
        // repository across calls depends on that provider.
        return Preconditions.checkNotNull(
                appModule.provideCommentService(dataStore.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentService> create(AppModule appModule,
            Provider<CommentRepository> dataStore) {
        return new SessionCacheFactory(appModule, dataStore);
    }
}
