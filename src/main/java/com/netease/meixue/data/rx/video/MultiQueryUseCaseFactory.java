/*
 * Dagger factory for MultiQueryUseCase, holding a members injector and providers for the video
 * service, executor and scheduler provider. Each get call asks every provider for a value,
 * constructs a new use case and runs member injection on it. The static create method wraps the
 * four inputs in a new factory. Provider order follows this use case's constructor, with the
 * service first.
 */
package com.netease.meixue.data.rx.video;

import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MultiQueryUseCaseFactory implements Factory<MultiQueryUseCase> {
    private final MembersInjector<MultiQueryUseCase> membersInjector;

    private final Provider<VideoService> repositoryProvider;

    private final Provider<TaskExecutor> baseProvider;

    private final Provider<SchedulerProvider> settingProvider;

    public MultiQueryUseCaseFactory(
            MembersInjector<MultiQueryUseCase> membersInjector,
            Provider<VideoService> repositoryProvider,
            Provider<TaskExecutor> baseProvider,
            Provider<SchedulerProvider> settingProvider) {
        // These checks run only with JVM assertions enabled. Otherwise a null provider is stored
        // and fails only when createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert settingProvider != null;
        this.settingProvider = settingProvider;
    }

    @Override
    public MultiQueryUseCase get() {
        // Each call yields a new use case, whose limit starts again at 2 and whose keyword starts
        // null.
        return createInstance();
    }

    public MultiQueryUseCase createInstance() {
        // The service is passed first, matching MultiQueryUseCase's constructor. Member injection
        // runs once construction has finished.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MultiQueryUseCase(
                        repositoryProvider.get(), baseProvider.get(), settingProvider.get()));
    }

    /**
     * Builds the factory from the same four inputs, in the same order as the constructor.
     */
    public static Factory<MultiQueryUseCase> create(
            MembersInjector<MultiQueryUseCase> membersInjector,
            Provider<VideoService> repositoryProvider,
            Provider<TaskExecutor> baseProvider,
            Provider<SchedulerProvider> settingProvider) {
        return new MultiQueryUseCaseFactory(
                membersInjector, repositoryProvider, baseProvider, settingProvider);
    }
}
