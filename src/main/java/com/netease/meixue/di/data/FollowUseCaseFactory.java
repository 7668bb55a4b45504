/*
 * Supplies RangeQueryUseCase instances via UseCaseModule2.provideFollowUseCase. That method
 * constructs a new use case from a VideoService, TaskExecutor and SchedulerProvider, so each get()
 * produces a distinct object. The three dependencies are fetched from their providers only when
 * get() runs.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.video.RangeQueryUseCase;
import com.netease.meixue.data.api2.VideoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowUseCaseFactory implements Factory {
    private final UseCaseModule2 module;

    private final Provider<VideoService> localCache;

    private final Provider<TaskExecutor> executor;

    private final Provider<SchedulerProvider> postThread;

    @Override
    public Object get() {
        return provideFollowUseCase();
    }

    public FollowUseCaseFactory(UseCaseModule2 module, Provider<VideoService> localCache,
            Provider<TaskExecutor> executor, Provider<SchedulerProvider> postThread) {
        // These asserts are enforced only with assertions enabled; otherwise nulls pass straight
        // into the fields.
        assert module != null;
        this.module = module;
        assert localCache != null;
        this.localCache = localCache;
        assert executor != null;
        this.executor = executor;
        assert postThread != null;
        this.postThread = postThread;
    }

    public RangeQueryUseCase provideFollowUseCase() {
        // All three providers are resolved per call, and a null result is rejected with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideFollowUseCase(localCache.get(), executor.get(), postThread.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RangeQueryUseCase> create(UseCaseModule2 module,
            Provider<VideoService> localCache, Provider<TaskExecutor> executor,
            Provider<SchedulerProvider> postThread) {
        return new FollowUseCaseFactory(module, localCache, executor, postThread);
    }
}
