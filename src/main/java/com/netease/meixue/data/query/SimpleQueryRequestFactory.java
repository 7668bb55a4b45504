/*
 * Builds SimpleQueryRequest instances for dependency injection. get delegates to createInstance.
 * createInstance takes a TaskExecutor, a SchedulerProvider and a TagService from their providers,
 * constructs the request, then applies the members injector before returning it. The static create
 * method only calls the constructor.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleQueryRequestFactory implements Factory<SimpleQueryRequest> {
    private final MembersInjector<SimpleQueryRequest> membersInjector;

    /**
     * apiProvider supplies the TaskExecutor and storeProvider the SchedulerProvider, matching the
     * SimpleQueryRequest constructor order.
     */
    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    private final Provider<TagService> serviceProvider;

    @Override
    public SimpleQueryRequest get() {
        return createInstance();
    }

    public SimpleQueryRequestFactory(MembersInjector<SimpleQueryRequest> membersInjector,
                                     Provider<TaskExecutor> apiProvider,
                                     Provider<SchedulerProvider> storeProvider,
                                     Provider<TagService> serviceProvider) {
        // These asserts run only with Java assertions enabled. Otherwise a null provider is stored
        // and throws NullPointerException when createInstance calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Each call returns a new instance built from fresh provider values. Nothing is cached here.
     */
    public SimpleQueryRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new SimpleQueryRequest(apiProvider.get(), storeProvider.get(), serviceProvider.get()));
    }

    public static Factory<SimpleQueryRequest> create(
            MembersInjector<SimpleQueryRequest> membersInjector,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider,
            Provider<TagService> serviceProvider) {
        return new SimpleQueryRequestFactory(
                membersInjector, apiProvider, storeProvider, serviceProvider);
    }
}
