/*
 * Supplies product, note and cached-list request objects to a Dagger graph. Each @Provides method
 * builds a new instance per call from the services, TaskExecutor and SchedulerProvider the graph
 * supplies. The module holds one token given at construction and shares it only with the objects
 * that need it: ItemRequestByName, SearchRequest and ProductDetailRequest take it as a constructor
 * argument, and NoteListUseCase receives it through setTag. CatalogFactory, ConfigFactory,
 * OrderFactory, ReportFactory and SessionFactory call into these methods.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.data.request.product.CachedListRequest;
import com.netease.meixue.data.request.product.CachedPageRequest;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.ProductDetailRequest;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.request.product.SingleKeyRequest;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.RepoService;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule {

    /**
     * No method here reassigns it, so every token-using object built by one module instance gets
     * the same value.
     */
    private String token;

    public DataModule(String token) {
        this.token = token;
    }

    @Provides ItemRequestByName provideCatalogRepository(
            ProductService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        // The token goes first, ahead of the three injected dependencies; SearchRequest and
        // ProductDetailRequest below follow the same order.
        return new ItemRequestByName(token, store, http, parser);
    }

    @Provides SearchRequest provideProductRepository(
            ProductService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new SearchRequest(token, store, http, parser);
    }


    @Provides ProductDetailRequest provideOrderRepository(
            ProductService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        return new ProductDetailRequest(token, store, http, parser);
    }

    @Provides SingleKeyRequest provideUserRepository(
            ProductService store,
            TaskExecutor http,
            SchedulerProvider parser) {

        // Unlike the three providers above, SingleKeyRequest is built without the token.
        return new SingleKeyRequest(store, http, parser);
    }

    @Provides NoteListUseCase provideSessionRepository(
            NoteService userStore,
            RepoService sessionStore,
            TaskExecutor http,
            SchedulerProvider parser) {
        NoteListUseCase noteListUseCase;

        // Built from the NoteService, executor and scheduler. The token is applied afterwards
        // through setTag rather than through the constructor.
        noteListUseCase = new NoteListUseCase(
                userStore,http, parser);
        noteListUseCase.setTag(token);
        return noteListUseCase;
    }

    /**
     * CachedListRequest and CachedPageRequest take the executor and scheduler before the service,
     * and neither receives the token.
     */
    @Provides CachedListRequest provideStatRepository(
            TaskExecutor http,
            SchedulerProvider parser,
            ProductService store) {

        return new CachedListRequest(http, parser, store);
    }

    @Provides CachedPageRequest provideLogRepository(
            TaskExecutor http,
            SchedulerProvider parser,
            ProductService store) {

        // Each call returns a new CachedPageRequest, so callers do not share one instance's state
        // through this provider.
        return new CachedPageRequest(http, parser, store);
    }
}
