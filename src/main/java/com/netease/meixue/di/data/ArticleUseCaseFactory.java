/*
 * Builds an AuthCodeRequest for injection: get() forwards to provideArticleUseCase(), which
 * resolves the WxService, TaskExecutor and SchedulerProvider providers and hands them to
 * DataModule2.provideAuthCodeRequest. The providers themselves are stored, not their values, so
 * dependencies are looked up on each request rather than at construction.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.api2.WxService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleUseCaseFactory implements Factory {
    private final DataModule2 module;

    private final Provider<WxService> remoteSource;

    private final Provider<TaskExecutor> executor;

    private final Provider<SchedulerProvider> postThread;

    @Override
    public Object get() {
        return provideArticleUseCase();
    }

    public ArticleUseCaseFactory(DataModule2 module, Provider<WxService> remoteSource,
            Provider<TaskExecutor> executor, Provider<SchedulerProvider> postThread) {
        // These asserts run only with assertions enabled; without them a null argument surfaces
        // later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert remoteSource != null;
        this.remoteSource = remoteSource;
        assert executor != null;
        this.executor = executor;
        assert postThread != null;
        this.postThread = postThread;
    }

    public AuthCodeRequest provideArticleUseCase() {
        // The providers are resolved in argument order: service, executor, scheduler. A null from
        // the module throws with this message instead of reaching the injection site.
        return Preconditions.checkNotNull(
                module.provideAuthCodeRequest(remoteSource.get(), executor.get(), postThread.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthCodeRequest> create(DataModule2 module,
            Provider<WxService> remoteSource, Provider<TaskExecutor> executor,
            Provider<SchedulerProvider> postThread) {
        return new ArticleUseCaseFactory(module, remoteSource, executor, postThread);
    }
}
