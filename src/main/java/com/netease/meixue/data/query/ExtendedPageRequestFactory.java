/*
 * Builds ExtendedPageRequest instances for dependency injection. get delegates to createInstance.
 * createInstance takes a TaskExecutor, a SchedulerProvider and a TagService from their providers,
 * constructs the request, then applies the members injector to it before returning it. The static
 * create method is a plain wrapper around the constructor.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExtendedPageRequestFactory implements Factory<ExtendedPageRequest> {
    private final MembersInjector<ExtendedPageRequest> membersInjector;

    /**
     * apiProvider yields the TaskExecutor and storeProvider the SchedulerProvider, in the order
     * the ExtendedPageRequest constructor expects.
     */
    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    private final Provider<TagService> serviceProvider;

    @Override
    public ExtendedPageRequest get() {
        return createInstance();
    }

    public ExtendedPageRequestFactory(MembersInjector<ExtendedPageRequest> membersInjector,
                                      Provider<TaskExecutor> apiProvider,
                                      Provider<SchedulerProvider> storeProvider,
                                      Provider<TagService> serviceProvider) {
        // These asserts run only with Java assertions enabled. Otherwise a null provider is stored
        // and fails with NullPointerException on the first createInstance call.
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
     * Each call builds a separate instance with fresh provider values. Nothing is cached here.
     */
    public ExtendedPageRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ExtendedPageRequest(apiProvider.get(), storeProvider.get(), serviceProvider.get()));
    }

    public static Factory<ExtendedPageRequest> create(
            MembersInjector<ExtendedPageRequest> membersInjector,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider,
            Provider<TagService> serviceProvider) {
        return new ExtendedPageRequestFactory(
                membersInjector, apiProvider, storeProvider, serviceProvider);
    }
}
