/*
 * Builds PageRequest instances for dependency injection. get delegates to createInstance.
 * createInstance obtains a TaskExecutor, a SchedulerProvider and a TagService from their
 * providers, calls the PageRequest constructor, then runs the members injector on the result. The
 * static create method simply calls the constructor.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageRequestFactory implements Factory<PageRequest> {
    private final MembersInjector<PageRequest> membersInjector;

    /**
     * apiProvider supplies the TaskExecutor and storeProvider the SchedulerProvider, in the order
     * the PageRequest constructor takes them.
     */
    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    private final Provider<TagService> serviceProvider;

    @Override
    public PageRequest get() {
        return createInstance();
    }

    public PageRequestFactory(MembersInjector<PageRequest> membersInjector,
                              Provider<TaskExecutor> apiProvider,
                              Provider<SchedulerProvider> storeProvider,
                              Provider<TagService> serviceProvider) {
        // These asserts are checked only when Java assertions are enabled. Otherwise a null
        // provider is stored and throws NullPointerException once createInstance calls get on it.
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
     * Returns a new instance on each call. Nothing is cached here.
     */
    public PageRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new PageRequest(apiProvider.get(), storeProvider.get(), serviceProvider.get()));
    }

    public static Factory<PageRequest> create(
            MembersInjector<PageRequest> membersInjector,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider,
            Provider<TagService> serviceProvider) {
        return new PageRequestFactory(
                membersInjector, apiProvider, storeProvider, serviceProvider);
    }
}
