/*
 * Supplies SearchRequest instances for dependency injection. createInstance builds one from a
 * TaskExecutor and a SchedulerProvider, then runs the members injector, which is the step that
 * fills its NoteService field. get delegates to createInstance, and create wraps the constructor.
 */
package com.netease.meixue.data.query;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchRequestFactory implements Factory<SearchRequest> {
    private final MembersInjector<SearchRequest> membersInjector;

    /**
     * apiProvider yields the TaskExecutor and storeProvider the SchedulerProvider.
     */
    private final Provider<TaskExecutor> apiProvider;

    private final Provider<SchedulerProvider> storeProvider;

    @Override
    public SearchRequest get() {
        return createInstance();
    }

    public SearchRequestFactory(MembersInjector<SearchRequest> membersInjector,
                                Provider<TaskExecutor> apiProvider,
                                Provider<SchedulerProvider> storeProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    /**
     * The injector must run before the instance is returned. Without it the instance's service
     * field would be null.
     */
    public SearchRequest createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new SearchRequest(apiProvider.get(), storeProvider.get()));
    }

    public static Factory<SearchRequest> create(
            MembersInjector<SearchRequest> membersInjector,
            Provider<TaskExecutor> apiProvider,
            Provider<SchedulerProvider> storeProvider) {
        return new SearchRequestFactory(membersInjector, apiProvider, storeProvider);
    }
}
