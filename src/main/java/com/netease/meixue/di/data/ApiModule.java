/*
 * Supplies data-layer objects to a Dagger graph: each @Provides method builds a new object from
 * the QaService, TaskExecutor and SchedulerProvider that the graph passes in, so each call yields
 * a fresh instance. The only state is token, which the module holds and hands to a
 * LabelPagedRequest when one is built. Factories in this package reach these methods by name; for
 * example, TrendFactory calls provideConfigRepository and CommentFactory calls
 * provideBrandRepository.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.LabelPagedRequest;
import com.netease.meixue.data.usecase.IntUseCase;
import com.netease.meixue.data.usecase.IntsStringUseCase;
import com.netease.meixue.data.usecase.TextIntBatchUseCase;
import com.netease.meixue.data.usecase.TextIntUseCase;
import com.netease.meixue.data.usecase.TextIntsUseCase;
import com.netease.meixue.data.usecase.TextPairIntsUseCase;
import com.netease.meixue.data.usecase.TextTripleQueryUseCase;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.api2.QaService;

import dagger.Module;
import dagger.Provides;

@Module
public class ApiModule {

    /**
     * Read when a LabelPagedRequest is provided, not when the module is constructed, so a setToken
     * call affects every object provided after it. It stays null if the no-argument constructor is
     * used and setToken is never called.
     */
    private String token;

    public ApiModule() {
    }

    public ApiModule(String token) {
        this.token = token;
    }

    /**
     * Only later provideConfigRepository calls see the new value. Objects already built keep the
     * String reference they were handed.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Like most providers here, this passes the three dependencies straight into the constructor
     * in parameter order and adds no state of its own.
     */
    @Provides TextTripleUseCase provideGoodsRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextTripleUseCase(store, http, parser);
    }

    @Provides TextPairIntsUseCase provideBrandRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextPairIntsUseCase(store, http, parser);
    }

    @Provides TextTripleQueryUseCase provideRecordRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextTripleQueryUseCase(store, http, parser);
    }


    @Provides TextIntUseCase provideShopRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextIntUseCase(store, http, parser);
    }

    @Provides TextUseCase provideTagRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextUseCase(store, http, parser);
    }

    @Provides IntsStringUseCase provideLogRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new IntsStringUseCase(store, http, parser);
    }

    @Provides TextIntBatchUseCase provideFavoriteRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextIntBatchUseCase(store, http, parser);
    }

    @Provides TextIntsUseCase provideTrendRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new TextIntsUseCase(store, http, parser);
    }

    /**
     * This is the only provider in the module that reads token.
     */
    @Provides LabelPagedRequest provideConfigRepository(
            QaService store,
            TaskExecutor http,
            SchedulerProvider parser) {
        LabelPagedRequest labelPagedRequest;

        labelPagedRequest = new LabelPagedRequest(store, http, parser);
        // The label is applied after construction rather than through the constructor. With the
        // no-argument constructor and no setToken call, the label is set to null.
        labelPagedRequest.setLabel(token);
        return labelPagedRequest;
    }

    @Provides IntUseCase provideActivityRepository(
            QaService api,
            TaskExecutor http,
            SchedulerProvider parser) {

        // IntUseCase takes the executor and scheduler before the service, so the argument order
        // follows that constructor rather than this method's parameter list.
        return new IntUseCase(http, parser, api);
    }
}
