/*
 * Dagger factory that builds a new WeiboShareTask on each get() from the provided TaskExecutor and
 * SchedulerProvider, then runs the members injector over it before returning it. No instance is
 * kept, so every request gets separate bind state.
 */
package com.netease.meixue.social.share;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeiboShareTaskFactory implements dagger.internal.Factory {
    private final MembersInjector<WeiboShareTask> membersInjector;
    private final Provider<TaskExecutor> dataProvider;
    private final Provider<SchedulerProvider> configProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public WeiboShareTaskFactory(MembersInjector<WeiboShareTask> membersInjector, Provider<TaskExecutor> dataProvider, Provider<SchedulerProvider> configProvider) {
        // Asserts fire only when assertions are enabled; with them off, a null argument is stored
        // as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public WeiboShareTask newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new WeiboShareTask(dataProvider.get(), configProvider.get()));
    }

    public static dagger.internal.Factory<WeiboShareTask> create(MembersInjector<WeiboShareTask> membersInjector, Provider<TaskExecutor> dataProvider, Provider<SchedulerProvider> configProvider) {
        return new WeiboShareTaskFactory(membersInjector, dataProvider, configProvider);
    }

}
