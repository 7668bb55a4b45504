/*
 * Supplies KeywordOnlyUseCase instances through UseCaseModule2.provideReportUseCase. That method
 * creates a new use case from a VideoService, TaskExecutor and SchedulerProvider on each call, so
 * each get() returns a new object. The dependencies come from their providers at request time, not
 * when the factory is created.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.video.KeywordOnlyUseCase;
import com.netease.meixue.data.api2.VideoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportUseCaseFactory implements Factory {
    private final UseCaseModule2 module;

    private final Provider<VideoService> localCache;

    private final Provider<TaskExecutor> executor;

    private final Provider<SchedulerProvider> postThread;

    @Override
    public Object get() {
        return provideReportUseCase();
    }

    public ReportUseCaseFactory(UseCaseModule2 module, Provider<VideoService> localCache,
            Provider<TaskExecutor> executor, Provider<SchedulerProvider> postThread) {
        // These asserts are checked only with assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert module != null;
        this.module = module;
        assert localCache != null;
        this.localCache = localCache;
        assert executor != null;
        this.executor = executor;
        assert postThread != null;
        this.postThread = postThread;
    }

    public KeywordOnlyUseCase provideReportUseCase() {
        // All three providers are resolved on each call, and a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideReportUseCase(localCache.get(), executor.get(), postThread.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<KeywordOnlyUseCase> create(UseCaseModule2 module,
            Provider<VideoService> localCache, Provider<TaskExecutor> executor,
            Provider<SchedulerProvider> postThread) {
        return new ReportUseCaseFactory(module, localCache, executor, postThread);
    }
}
