/*
 * Builds CountRequest instances for dependency injection. get delegates to createInstance.
 * createInstance pulls a TaskExecutor, a SchedulerProvider and a TagService from their providers,
 * passes them to the constructor, then runs the members injector on the new object. The static
 * create method only wraps the constructor.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountRequestFactory implements Factory<CountRequest> {
    private final MembersInjector<CountRequest> membersInjector;

    /**
     * apiProvider supplies the TaskExecutor and storeProvider the SchedulerProvider, matching the
     * CountRequest constructor order.
     */
    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    private final Provider<TagService> serviceProvider;

    @Override
    public CountRequest get() {
        return createInstance();
    }

    public CountRequestFactory(MembersInjector<CountRequest> membersInjector,
                               Provider<TaskExecutor> apiProvider,
                               Provider<SchedulerProvider> storeProvider,
                               Provider<TagService> serviceProvider) {
        // These asserts are checked only when Java assertions are enabled. Otherwise a null
        // provider is stored and throws NullPointerException when createInstance calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this. apiProvider = apiProvider;
        assert storeProvider != null;
        this. storeProvider = storeProvider;
        assert serviceProvider != null;
        this. serviceProvider = serviceProvider;
    }

    /**
     * Returns a new instance on every call, with fresh values from each provider. Nothing is
     * cached here.
     */
    public CountRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CountRequest(apiProvider.get(), storeProvider.get(), serviceProvider.get()));
    }

    public static Factory<CountRequest> create(
            MembersInjector<CountRequest> membersInjector,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider,
            Provider<TagService> serviceProvider) {
        return new CountRequestFactory(membersInjector, apiProvider, storeProvider, serviceProvider);
    }
}
