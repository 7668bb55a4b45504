/*
 * Dagger factory that makes a fresh GenericShareTask on every get(). It constructs the task with
 * the current TaskExecutor and SchedulerProvider from its providers, then passes it to the members
 * injector so that shareDataSource is set before the task is returned. No instance is cached, so
 * each caller gets its own task and its own bound state.
 */
package com.netease.meixue.social.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericShareTaskFactory implements dagger.internal.Factory {
    private final MembersInjector<GenericShareTask> membersInjector;
    private final Provider<TaskExecutor> dataProvider;
    private final Provider<SchedulerProvider> configProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GenericShareTaskFactory(MembersInjector<GenericShareTask> membersInjector, Provider<TaskExecutor> dataProvider, Provider<SchedulerProvider> configProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public GenericShareTask newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GenericShareTask(dataProvider.get(), configProvider.get()));
    }

    public static dagger.internal.Factory<GenericShareTask> create(MembersInjector<GenericShareTask> membersInjector, Provider<TaskExecutor> dataProvider, Provider<SchedulerProvider> configProvider) {
        return new GenericShareTaskFactory(membersInjector, dataProvider, configProvider);
    }
}
