/*
 * Lets a Dagger graph obtain LabelPagedRequest objects by forwarding to
 * ApiModule.provideConfigRepository. The factory stores the module and providers for QaService,
 * TaskExecutor and SchedulerProvider. Because the module reads its token at each call, a request
 * built after ApiModule.setToken carries the new label, while earlier ones keep the old one.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.LabelPagedRequest;
import com.netease.meixue.data.api2.QaService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrendFactory implements Factory<LabelPagedRequest> {
    private final ApiModule module;
    private final Provider<QaService> storeProvider;
    private final Provider<TaskExecutor> httpProvider;
    private final Provider<SchedulerProvider> parserProvider;

    public TrendFactory(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        // Null checks run only with assertions enabled; otherwise a null is kept and fails in
        // provide().
        assert module != null;
        this.module = module;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
        assert parserProvider != null;
        this.parserProvider = parserProvider;
    }

    @Override
    public LabelPagedRequest get() {
        return provide();
    }

    public LabelPagedRequest provide() {
        // The providers are re-read on each call in the order store, http, parser. A null from the
        // module makes checkNotNull throw a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideConfigRepository(
                storeProvider.get(), httpProvider.get(), parserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator returning the factory as Factory; it forwards its arguments unchanged to the
     * constructor.
     */
    public static Factory<LabelPagedRequest> create(ApiModule module,
            Provider<QaService> storeProvider,
            Provider<TaskExecutor> httpProvider,
            Provider<SchedulerProvider> parserProvider) {
        return new TrendFactory(module, storeProvider, httpProvider, parserProvider);
    }
}
