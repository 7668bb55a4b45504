/*
 * Dagger module that builds nine search use cases, each from a SearchService, an executor and a
 * scheduler provider. It holds no state and creates a new object on every call. The declared type
 * of the executor parameter decides which binding Dagger injects. The list, count, paged, page,
 * range and suggest use cases take a TaskExecutor. The history, keyword and recommend use cases
 * take a MainThreadExecutor.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.executor.MainThreadExecutor;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.search.SearchCountUseCase;
import com.netease.meixue.data.g.search.SearchHistoryUseCase;
import com.netease.meixue.data.g.search.SearchKeywordUseCase;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchPageUseCase;
import com.netease.meixue.data.g.search.SearchPagedUseCase;
import com.netease.meixue.data.g.search.SearchRangeUseCase;
import com.netease.meixue.data.g.search.SearchRecommendUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class UseCaseModule {
    /**
     * The executor parameter is typed TaskExecutor, so Dagger injects the TaskExecutor binding
     * here and in the next five methods. Dagger matches on type, so renaming a parameter has no
     * effect, but changing its type switches the binding.
     */
    @Provides
    SearchListUseCase provideSearchListUseCase(SearchService searchService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchListUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    @Provides
    SearchCountUseCase provideSearchCountUseCase(SearchService searchService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchCountUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * JoinUseCaseProviderFactory calls this with a search service, a TaskExecutor and a scheduler
     * provider in that order. The parameter list and that factory must change together.
     */
    @Provides
    SearchPagedUseCase provideSearchPagedUseCase(SearchService searchService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchPagedUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * NoteUseCaseProviderFactory calls this positionally, passing a TaskExecutor as the second
     * argument.
     */
    @Provides
    SearchPageUseCase provideSearchPageUseCase(SearchService searchService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchPageUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    @Provides
    SearchRangeUseCase provideSearchRangeUseCase(SearchService searchService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchRangeUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    @Provides
    SearchSuggestUseCase provideSearchSuggestUseCase(SearchService searchService, TaskExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchSuggestUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * From here on the executor is typed MainThreadExecutor. That is why
     * MessageUseCaseProviderFactory, AccountUseCaseProviderFactory and BrandUseCaseProviderFactory
     * fetch a MainThreadExecutor Provider rather than a TaskExecutor one.
     */
    @Provides
    SearchHistoryUseCase provideSearchHistoryUseCase(SearchService searchService, MainThreadExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchHistoryUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * Called by AccountUseCaseProviderFactory. Changing the executor type here would require that
     * factory to hold a different Provider.
     */
    @Provides
    SearchKeywordUseCase provideSearchKeywordUseCase(SearchService searchService, MainThreadExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchKeywordUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

    /**
     * Called by BrandUseCaseProviderFactory, which passes a MainThreadExecutor as the second
     * argument.
     */
    @Provides
    SearchRecommendUseCase provideSearchRecommendUseCase(SearchService searchService, MainThreadExecutor mainThreadExecutor, SchedulerProvider schedulerProvider){
        return new SearchRecommendUseCase(searchService, mainThreadExecutor, schedulerProvider);
    }

}
