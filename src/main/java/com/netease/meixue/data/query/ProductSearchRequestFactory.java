/*
 * Builds ProductSearchRequest instances for dependency injection. get delegates to createInstance.
 * createInstance pulls a TagService, a TaskExecutor and a SchedulerProvider from their providers,
 * passes them to the constructor in that order, then runs the members injector on the new object.
 * The static create method only wraps the constructor.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductSearchRequestFactory implements Factory<ProductSearchRequest> {
    private final MembersInjector<ProductSearchRequest> membersInjector;

    /**
     * The field and parameter order follows the ProductSearchRequest constructor. That constructor
     * takes the TagService before the TaskExecutor from apiProvider and the SchedulerProvider from
     * storeProvider.
     */
    private final Provider<TagService> serviceProvider;

    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    @Override
    public ProductSearchRequest get() {
        return createInstance();
    }

    public ProductSearchRequestFactory(MembersInjector<ProductSearchRequest> membersInjector,
                                       Provider<TagService> serviceProvider,
                                       Provider<TaskExecutor> apiProvider,
                                       Provider<SchedulerProvider> storeProvider) {
        // These asserts apply only when Java assertions are enabled. Otherwise a null provider is
        // stored and throws NullPointerException on the first createInstance call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    /**
     * Every call yields a new instance with fresh provider values.
     */
    public ProductSearchRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProductSearchRequest(serviceProvider.get(), apiProvider.get(), storeProvider.get()));
    }

    public static Factory<ProductSearchRequest> create(
            MembersInjector<ProductSearchRequest> membersInjector,
            Provider<TagService> serviceProvider,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider) {
        return new ProductSearchRequestFactory(membersInjector, serviceProvider, apiProvider, storeProvider);
    }
}
