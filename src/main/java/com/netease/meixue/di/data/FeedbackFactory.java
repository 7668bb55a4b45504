/*
 * Lets a Dagger graph obtain TimeRangeCountUseCase objects by forwarding to
 * ModelModule.provideFeedbackService. The factory keeps the module and providers for TaskExecutor,
 * SchedulerProvider and UserRankService. Each get() resolves all three and passes them in the
 * module's parameter order, executor first and service last. The module then reorders them for the
 * use case constructor.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.stat.TimeRangeCountUseCase;
import com.netease.meixue.data.api2.UserRankService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackFactory implements Factory<TimeRangeCountUseCase> {
    private final ModelModule module;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;
    private final Provider<UserRankService> statProvider;

    public FeedbackFactory(ModelModule module,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider,
            Provider<UserRankService> statProvider) {
        // These asserts only fire when the JVM runs with assertions enabled; otherwise nulls pass
        // through to provide().
        assert module != null;
        this.module = module;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
        assert parserProvider != null;
        this.parserProvider = parserProvider;
        assert statProvider != null;
        this.statProvider = statProvider;
    }

    @Override
    public TimeRangeCountUseCase get() {
        return provide();
    }

    public TimeRangeCountUseCase provide() {
        // Providers are read on every call in the order http, parser, stat, matching
        // provideFeedbackService's parameters. A null from the module becomes a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideFeedbackService(
                httpProvider.get(), parserProvider.get(), statProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory as Factory; it adds no validation of its own.
     */
    public static Factory<TimeRangeCountUseCase> create(ModelModule module,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider,
            Provider<UserRankService> statProvider) {
        return new FeedbackFactory(module, httpProvider, parserProvider, statProvider);
    }
}
