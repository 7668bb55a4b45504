/*
 * Builds TagContentRequest instances for dependency injection. get delegates to createInstance.
 * createInstance obtains a TaskExecutor, a SchedulerProvider and a TagService from their
 * providers, calls the TagContentRequest constructor, then runs the members injector on the
 * result. The static create method is a plain constructor wrapper.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.TagService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagContentRequestFactory implements Factory<TagContentRequest> {
    private final MembersInjector<TagContentRequest> membersInjector;

    /**
     * apiProvider yields the TaskExecutor and storeProvider the SchedulerProvider, in the order
     * the TagContentRequest constructor expects.
     */
    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    private final Provider<TagService> serviceProvider;

    @Override
    public TagContentRequest get() {
        return createInstance();
    }

    public TagContentRequestFactory(MembersInjector<TagContentRequest> membersInjector,
                                    Provider<TaskExecutor> apiProvider,
                                    Provider<SchedulerProvider> storeProvider,
                                    Provider<TagService> serviceProvider) {
        // These asserts are checked only when Java assertions are enabled. Otherwise a null
        // provider is stored and throws NullPointerException on the first createInstance call.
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
     * Returns a separate instance on each call, so offset state is never shared between requests
     * built here.
     */
    public TagContentRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new TagContentRequest(apiProvider.get(), storeProvider.get(), serviceProvider.get()));
    }

    public static Factory<TagContentRequest> create(
            MembersInjector<TagContentRequest> membersInjector,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider,
            Provider<TagService> serviceProvider) {
        return new TagContentRequestFactory(
                membersInjector, apiProvider, storeProvider, serviceProvider);
    }
}
