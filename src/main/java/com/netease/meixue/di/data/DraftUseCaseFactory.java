/*
 * Supplies MultiQueryUseCase instances through UseCaseModule2.provideDraftUseCase. That method
 * builds a new use case from a VideoService, TaskExecutor and SchedulerProvider and sets its
 * keyword to the module's current baseUrl. Because the module is consulted on each get(), a
 * baseUrl changed with setBaseUrl applies to use cases created afterwards.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;
import com.netease.meixue.data.api2.VideoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DraftUseCaseFactory implements Factory {
    private final UseCaseModule2 module;

    private final Provider<VideoService> localCache;

    private final Provider<TaskExecutor> executor;

    private final Provider<SchedulerProvider> postThread;

    @Override
    public Object get() {
        return provideDraftUseCase();
    }

    public DraftUseCaseFactory(UseCaseModule2 module, Provider<VideoService> localCache,
            Provider<TaskExecutor> executor, Provider<SchedulerProvider> postThread) {
        // These asserts apply only with assertions enabled; otherwise nulls are stored unchecked.
        assert module != null;
        this.module = module;
        assert localCache != null;
        this.localCache = localCache;
        assert executor != null;
        this.executor = executor;
        assert postThread != null;
        this.postThread = postThread;
    }

    public MultiQueryUseCase provideDraftUseCase() {
        // The keyword is copied from baseUrl at this call, so an instance created while baseUrl is
        // null keeps a null keyword.
        return Preconditions.checkNotNull(
                module.provideDraftUseCase(localCache.get(), executor.get(), postThread.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MultiQueryUseCase> create(UseCaseModule2 module,
            Provider<VideoService> localCache, Provider<TaskExecutor> executor,
            Provider<SchedulerProvider> postThread) {
        return new DraftUseCaseFactory(module, localCache, executor, postThread);
    }
}
