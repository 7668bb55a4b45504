/*
 * Builds the dependency graph for the search screens and injects eight search fragments from it.
 * The constructor runs initialize once, and each field is assigned in turn. Leaf services come
 * from the AppComponent through small Provider classes. Use cases, mappers, repositories,
 * presenters and adapters are composed from those. Use cases from the modules are wrapped in
 * DoubleCheck, so one instance is shared per component. Each inject overload hands its fragment to
 * a prebuilt members-injector, which resolves providers at that moment. The fields must be
 * assigned in dependency order, because each factory captures the provider object it is given when
 * it is created.
 */
package com.netease.meixue.di.component;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.CommonNoteAdapter;
import com.netease.meixue.adapter.CommonNoteAdapterFactory;
import com.netease.meixue.adapter.CommonNoteAdapterMembersInjector;
import com.netease.meixue.adapter.SearchProductAdapter2;
import com.netease.meixue.adapter.SearchProductAdapterFactory2;
import com.netease.meixue.adapter.SearchProductAdapterMembersInjector;
import com.netease.meixue.adapter.SearchRepoAdapter;
import com.netease.meixue.adapter.SearchRepoAdapterFactory;
import com.netease.meixue.adapter.SearchRepoAdapterMembersInjector;
import com.netease.meixue.adapter.UserSummaryAdapter;
import com.netease.meixue.adapter.UserSummaryAdapterFactory;
import com.netease.meixue.adapter.UserSummaryAdapterMembersInjector;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.entity.mapper.BrandEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.ImageAttributesEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.MediaEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.UserResContextEntityDataMapper_Factory;
import com.netease.meixue.data.executor.MainThreadExecutorFactory;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.data.repository.SearchRepositoryFactory;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.search.SearchAccountUseCase;
import com.netease.meixue.data.g.search.SearchAccountUseCaseFactory;
import com.netease.meixue.data.g.search.SearchAccountUseCaseMembersInjector;
import com.netease.meixue.data.g.search.SearchAllUseCase;
import com.netease.meixue.data.g.search.SearchAllUseCaseFactory;
import com.netease.meixue.data.g.search.SearchBestMatchUseCase;
import com.netease.meixue.data.g.search.SearchBestMatchUseCaseFactory;
import com.netease.meixue.data.g.search.SearchCountUseCase;
import com.netease.meixue.data.g.search.SearchHistoryUseCase;
import com.netease.meixue.data.g.search.SearchKeywordUseCase;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchPageUseCase;
import com.netease.meixue.data.g.search.SearchPagedUseCase;
import com.netease.meixue.data.g.search.SearchRangeUseCase;
import com.netease.meixue.data.g.search.SearchRecommendUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.BrandUseCaseProviderFactory;
import com.netease.meixue.di.data.CommentRepositoryFactory;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.JoinUseCaseProviderFactory;
import com.netease.meixue.di.data.MessageUseCaseProviderFactory;
import com.netease.meixue.di.data.NoteUseCaseProviderFactory;
import com.netease.meixue.di.data.PostRepositoryFactory;
import com.netease.meixue.di.data.ProductRepositoryFactory;
import com.netease.meixue.di.data.ProvideIntStringRequestFactory;
import com.netease.meixue.di.data.AccountUseCaseProviderFactory;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.di.data.UserRepositoryFactory;
import com.netease.meixue.di.data.UserRepositoryFactory2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BrandSearchPresenter;
import com.netease.meixue.presenter.BrandSearchPresenterFactory;
import com.netease.meixue.presenter.DetailPresenterMembersInjector;
import com.netease.meixue.presenter.HotSearchPresenter;
import com.netease.meixue.presenter.HotSearchPresenterFactory;
import com.netease.meixue.presenter.NoteSearchPresenter;
import com.netease.meixue.presenter.NoteSearchPresenterFactory;
import com.netease.meixue.presenter.ProfilePresenterFactory;
import com.netease.meixue.presenter.ProfilePresenterMembersInjector2;
import com.netease.meixue.presenter.RepoSearchPresenter;
import com.netease.meixue.presenter.RepoSearchPresenterFactory;
import com.netease.meixue.presenter.SearchContentPresenter;
import com.netease.meixue.presenter.SearchContentPresenterFactory;
import com.netease.meixue.presenter.SearchContentPresenterMembersInjector;
import com.netease.meixue.presenter.UserSearchPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.search.ComposeSearchFragment;
import com.netease.meixue.search.ComposeSearchFragment_MembersInjector;
import com.netease.meixue.search.SuggestionAdapter;
import com.netease.meixue.search.SuggestionAdapter_Factory;
import com.netease.meixue.search.a.SearchVideoAdapter;
import com.netease.meixue.search.a.SearchVideoAdapter_Factory;
import com.netease.meixue.search.c.SearchTagPresenter;
import com.netease.meixue.search.c.SearchTagPresenter_Factory;
import com.netease.meixue.search.c.SearchVideoPresenter;
import com.netease.meixue.search.c.SearchVideoPresenter_Factory;
import com.netease.meixue.search.resultpage.SearchContentFragment;
import com.netease.meixue.search.resultpage.SearchContentFragmentMembersInjector;
import com.netease.meixue.search.resultpage.SearchNoteFragment;
import com.netease.meixue.search.resultpage.SearchNoteFragmentInjector;
import com.netease.meixue.search.resultpage.SearchProductFragment;
import com.netease.meixue.search.resultpage.SearchProductFragmentInjector;
import com.netease.meixue.search.resultpage.SearchRepoFragment;
import com.netease.meixue.search.resultpage.SearchRepoFragmentInjector;
import com.netease.meixue.search.resultpage.SearchTagFragment;
import com.netease.meixue.search.resultpage.SearchTagFragmentInjector;
import com.netease.meixue.search.resultpage.SearchUserFragment;
import com.netease.meixue.search.resultpage.SearchUserFragmentInjector;
import com.netease.meixue.search.resultpage.SearchVideoFragment;
import com.netease.meixue.search.resultpage.SearchVideoFragmentInjector;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state besides the provider and injector fields assigned in initialize. After
 * construction, every inject call only reads those fields.
 */
public final class DaggerSearchComponent implements SearchComponent {

    /**
     * Supplies the AccountManager. Every fragment injector takes it, and so do the user-summary
     * and repo adapter injectors.
     */
    private Provider<AccountManager> appProvider;

    /**
     * Supplies the ActivityNavigator to every fragment injector and to the product, repo and note
     * adapter injectors.
     */
    private Provider<ActivityNavigator> hostProvider;

    /**
     * Supplies the LoginInterceptor. It is passed only to the eight fragment injectors.
     */
    private Provider<LoginInterceptor> loginInterceptorProvider;

    /**
     * Supplies the SearchService. It feeds every UseCaseModule factory, the SearchAll and
     * SearchBestMatch factories, and SearchVideoPresenter directly.
     */
    private Provider<SearchService> searchPreferencesProvider;

    /**
     * Supplies the TaskExecutor. It is paired with productRepoProvider in most use-case factories
     * below.
     */
    private Provider<TaskExecutor> userRepoProvider;

    /**
     * Supplies the SchedulerProvider. Every use-case factory in initialize receives it, including
     * the three that take a main-thread executor instead of the TaskExecutor.
     */
    private Provider<SchedulerProvider> productRepoProvider;

    /**
     * Both fields are DoubleCheck-wrapped, so the paged and list use cases are created once and
     * reused by every BrandSearchPresenter this component builds.
     */
    private Provider<SearchPagedUseCase> brandProviderA;
    private Provider<SearchListUseCase> brandProviderB;

    /**
     * Not cached: each get() returns a new BrandSearchPresenter, built around the two shared use
     * cases above.
     */
    private Provider<BrandSearchPresenter> jobProvider;

    private MembersInjector<SearchProductAdapter2> tagMapperInjector;

    private Provider<SearchProductAdapter2> tagMapperProvider;

    /**
     * Fills a SearchProductFragment with account, navigator, interceptor, a new presenter and a
     * new SearchProductAdapter2.
     */
    private MembersInjector<SearchProductFragment> productFragmentInjector;

    private MembersInjector<UserSummaryAdapter> videoInjector;

    private Provider<UserSummaryAdapter> videoProvider;

    /**
     * Supplies the UserService. It is the backend for the two DataModule2 request providers.
     */
    private Provider<UserService> searchTrackerProvider;

    /**
     * Both request providers are DoubleCheck-cached. They are injected into every
     * UserSearchPresenter through userFragmentInjector.
     */
    private Provider<PagedCursorRequest> pagedCursorRequestProvider;

    private Provider<IntStringRequest> searchLogicProvider;

    private MembersInjector<UserSearchPresenter> userFragmentInjector;

    private Provider<SearchCountUseCase> userMapperProvider;

    /**
     * Each get() builds a UserSearchPresenter through ProfilePresenterFactory. The presenter's
     * members are then injected with the two shared requests.
     */
    private Provider<UserSearchPresenter> userProviderB;

    private MembersInjector<SearchUserFragment> userFragmentMembers;

    private Provider<SearchRangeUseCase> userFragmentProvider;

    private Provider<RepoSearchPresenter> composeProvider;

    private MembersInjector<SearchRepoAdapter> commentInjector;

    private Provider<SearchRepoAdapter> commentProvider;

    private MembersInjector<SearchRepoFragment> repoFragmentInjector;

    private Provider<SearchPageUseCase> userRepositoryProvider;

    private Provider<NoteSearchPresenter> searchPreferenceProvider;

    private Provider<Context> contextProvider;

    private MembersInjector<CommonNoteAdapter> noteAdapterInjector;

    private Provider<CommonNoteAdapter> noteAdapterProvider;

    private MembersInjector<SearchNoteFragment> noteFragmentInjector;

    /**
     * Supplies the API client. It is passed to SearchRepository and to SearchTagPresenter.
     */
    private Provider<MeixueApi> searchRepoProvider;

    private MembersInjector<SkuEntityDataMapper> skuMembersInjector;

    private Provider<SkuEntityDataMapper> skuMapperProvider;

    private Provider<ProductEntityDataMapper> productMapperProvider;

    /**
     * Declared without a type argument. It holds the MediaEntityDataMapper provider that
     * repoMapperProvider consumes.
     */
    private Provider mediaMapperProvider;

    private Provider<RepoEntityDataMapper> repoMapperProvider;

    private MembersInjector<CommentListItemEntity2CommentMapper> commentMembersInjector;

    private Provider<CommentListItemEntity2CommentMapper> commentMapperProvider;

    private Provider<NoteEntityDataMapper> noteMapperProvider;

    /**
     * Supplies the CacheStore, which is passed only to SearchRepository.
     */
    private Provider<CacheStore> brandRepositoryProvider;

    /**
     * Not cached, so each consumer's get() builds its own SearchRepository along with a fresh
     * chain of mappers.
     */
    private Provider<SearchRepository> searchRepository;

    private MembersInjector<SearchAccountUseCase> productMembersInjector;

    /**
     * Each get() constructs a SearchAccountUseCase and then injects its SearchRepository member.
     */
    private Provider<SearchAccountUseCase> productProvider;

    private Provider<SearchSuggestUseCase> tagProvider;

    private Provider<SearchHistoryUseCase> userProvider;

    private Provider<SearchAllUseCase> skuProvider;

    private Provider<SearchKeywordUseCase> brandProvider;

    private Provider<SearchRecommendUseCase> noteProvider;

    private MembersInjector<HotSearchPresenter> searchFilterInjector;

    /**
     * Each get() returns a new HotSearchPresenter, whose six use-case members are set by
     * searchFilterInjector.
     */
    private Provider<HotSearchPresenter> searchFilterProvider;

    private Provider<SuggestionAdapter> searchModuleProvider;

    private MembersInjector<ComposeSearchFragment> composeSearchInjector;

    private Provider<CommentService> statisticsProvider;

    private Provider<FeedUseCase> reviewRepositoryProvider;

    /**
     * DoubleCheck-cached, so one PraisePresenter is shared by every SearchContentPresenter from
     * this component.
     */
    private Provider<PraisePresenter> reviewProvider;

    private MembersInjector<SearchContentPresenter> resourceInjector;

    private Provider<SearchBestMatchUseCase> resourceRepositoryProvider;

    /**
     * Built by constructing the presenter with the best-match use case, then injecting praise,
     * mapper and repository members.
     */
    private Provider<SearchContentPresenter> resourceProvider;

    /**
     * Supplies the RxBus, which is passed only to the SearchContentFragment injector.
     */
    private Provider<RxBus> rxBusProvider;

    private MembersInjector<SearchContentFragment> contentFragmentInjector;

    private Provider<SearchTagPresenter> tagStatisticsProvider;

    private MembersInjector<SearchTagFragment> tagFragmentInjector;

    private Provider<SearchVideoPresenter> videoStatisticsProvider;

    private Provider<SearchVideoAdapter> videoRepositoryProvider;

    private MembersInjector<SearchVideoFragment> videoFragmentInjector;

    /**
     * The builder comes only from build(), which has already ensured that an AppComponent is set
     * and that both modules exist.
     */
    private DaggerSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point. The caller must set an AppComponent before calling build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each create call receives a field's current value, so a provider
     * referenced before its own assignment would be captured as null. For example,
     * mediaMapperProvider must follow productMapperProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The AppComponent bridges come first because almost every later factory takes at least
        // one of them.
        this.appProvider = new AppProvider(builder.component);
        this.hostProvider = new HostProvider(builder.component);
        this.loginInterceptorProvider = new LoginInterceptorProvider(builder.component);
        this.searchPreferencesProvider = new SearchPreferenceProvider(builder.component);
        this.userRepoProvider = new UserRepositoryProvider(builder.component);
        this.productRepoProvider = new ProductRepositoryProvider(builder.component);
        // DoubleCheck.provider memoizes. The first get() creates the instance, and later calls
        // return that same instance.
        this.brandProviderA =
                DoubleCheck.provider(
                        JoinUseCaseProviderFactory.create(
                                builder.searchModule, searchPreferencesProvider, userRepoProvider, productRepoProvider));
        this.brandProviderB =
                DoubleCheck.provider(
                        PostRepositoryFactory.create(
                                builder.searchModule, searchPreferencesProvider, userRepoProvider, productRepoProvider));
        // Must follow both use-case fields, since the factory stores these two providers.
        this.jobProvider =
                BrandSearchPresenterFactory.create(brandProviderA, brandProviderB);
        // Adapters are built in two steps. First a members-injector is created for the navigator
        // field, then a factory applies it to each new adapter.
        this.tagMapperInjector =
                SearchProductAdapterMembersInjector.create(hostProvider);
        this.tagMapperProvider =
                SearchProductAdapterFactory2.create(tagMapperInjector);
        // The product fragment injector can only be created after both jobProvider and
        // tagMapperProvider exist.
        this.productFragmentInjector =
                SearchProductFragmentInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, jobProvider, tagMapperProvider);
        this.videoInjector =
                UserSummaryAdapterMembersInjector.create(appProvider);
        this.videoProvider =
                UserSummaryAdapterFactory.create(videoInjector);
        // Created before the DataModule2 factories below, which take it as their service.
        this.searchTrackerProvider =
                new ResourceProvider(builder.component);
        // dataModule is never null here, because build() fills it with a new DataModule2 when
        // unset.
        this.pagedCursorRequestProvider =
                DoubleCheck.provider(
                        UserRepositoryFactory2.create(
                                builder.dataModule, searchTrackerProvider, userRepoProvider, productRepoProvider));
        this.searchLogicProvider =
                DoubleCheck.provider(
                        ProvideIntStringRequestFactory.create(
                                builder.dataModule, searchTrackerProvider, userRepoProvider, productRepoProvider));
        // Sets the paged and int-string request members on each user presenter after it is
        // constructed.
        this.userFragmentInjector =
                ProfilePresenterMembersInjector2.create(pagedCursorRequestProvider, searchLogicProvider);
        // DoubleCheck-cached, so every UserSearchPresenter shares one SearchCountUseCase.
        this.userMapperProvider =
                DoubleCheck.provider(
                        UserRepositoryFactory.create(
                                builder.searchModule, searchPreferencesProvider, userRepoProvider, productRepoProvider));
        this.userProviderB =
                ProfilePresenterFactory.create(userFragmentInjector, userMapperProvider);
        // Unlike the other fragment injectors, it receives the adapter provider before the
        // presenter provider.
        this.userFragmentMembers =
                SearchUserFragmentInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, videoProvider, userProviderB);
        // DoubleCheck-cached. Every RepoSearchPresenter is constructed with this one
        // SearchRangeUseCase.
        this.userFragmentProvider =
                DoubleCheck.provider(
                        ProductRepositoryFactory.create(
                                builder.searchModule, searchPreferencesProvider, userRepoProvider, productRepoProvider));
        this.composeProvider =
                RepoSearchPresenterFactory.create(userFragmentProvider);
        // The repo adapter is injected with both the navigator and the account manager.
        this.commentInjector =
                SearchRepoAdapterMembersInjector.create(hostProvider, appProvider);
        this.commentProvider =
                SearchRepoAdapterFactory.create(commentInjector);
        this.repoFragmentInjector =
                SearchRepoFragmentInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, composeProvider, commentProvider);
        // The NoteSearchPresenter uses one cached SearchPageUseCase.
        this.userRepositoryProvider =
                DoubleCheck.provider(
                        NoteUseCaseProviderFactory.create(
                                builder.searchModule, searchPreferencesProvider, userRepoProvider, productRepoProvider));
        this.searchPreferenceProvider =
                NoteSearchPresenterFactory.create(userRepositoryProvider);
        // The context bridge is created here because the note adapter needs it. SearchRepository
        // reuses it further down.
        this.contextProvider =
                new ContextProvider(builder.component);
        this.noteAdapterInjector =
                CommonNoteAdapterMembersInjector.create(hostProvider, contextProvider);
        this.noteAdapterProvider =
                CommonNoteAdapterFactory.create(noteAdapterInjector);
        this.noteFragmentInjector =
                SearchNoteFragmentInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, searchPreferenceProvider, noteAdapterProvider);
        this.searchRepoProvider =
                new SearchRepoProvider(builder.component);
        // The sku mapper receives the image-attribute and user-res-context mapper factories twice:
        // once as constructor arguments and once as injected members.
        this.skuMembersInjector =
                SkuEntityDataMapper_MembersInjector.create(
                        ImageAttributesEntityDataMapper_Factory.create(),
                        UserResContextEntityDataMapper_Factory.create());
        this.skuMapperProvider =
                SkuEntityDataMapper_Factory.create(
                        skuMembersInjector,
                        ImageAttributesEntityDataMapper_Factory.create(),
                        UserResContextEntityDataMapper_Factory.create());
        // The product mapper combines the sku mapper with brand, tag, image, user-res-context and
        // user mappers. None of these mapper providers is wrapped in DoubleCheck.
        this.productMapperProvider =
                ProductEntityDataMapper_Factory.create(
                        skuMapperProvider,
                        BrandEntityDataMapper_Factory.create(),
                        TagEntityDataMapper_Factory.create(),
                        ImageAttributesEntityDataMapper_Factory.create(),
                        UserResContextEntityDataMapper_Factory.create(),
                        UserEntityDataMapper_Factory.create());
        // The media mapper depends on the product mapper, so it must come after
        // productMapperProvider.
        this.mediaMapperProvider =
                MediaEntityDataMapper_Factory.create(productMapperProvider);
        // The repo mapper needs both the product and media mappers already assigned.
        this.repoMapperProvider =
                RepoEntityDataMapper_Factory.create(
                        UserEntityDataMapper_Factory.create(),
                        productMapperProvider,
                        mediaMapperProvider,
                        TagEntityDataMapper_Factory.create());
        // The comment mapper gets its user mapper as an injected member rather than through its
        // constructor.
        this.commentMembersInjector =
                CommentListItemEntity2CommentMapper_MembersInjector.create(
                        UserEntityDataMapper_Factory.create());
        this.commentMapperProvider =
                CommentListItemEntity2CommentMapper_Factory.create(commentMembersInjector);
        // The note mapper reuses the product and comment mapper providers built above.
        this.noteMapperProvider =
                NoteEntityDataMapper_Factory.create(
                        productMapperProvider, UserEntityDataMapper_Factory.create(), commentMapperProvider);
        this.brandRepositoryProvider =
                new BrandRepositoryProvider(builder.component);
        // SearchRepository combines the API, the cache store, the context and every entity mapper.
        // It is uncached, so the account use case and each content presenter each construct their
        // own.
        this.searchRepository =
                SearchRepositoryFactory.create(
                        searchRepoProvider,
                        BrandEntityDataMapper_Factory.create(),
                        repoMapperProvider,
                        noteMapperProvider,
                        TagEntityDataMapper_Factory.create(),
                        productMapperProvider,
                        UserEntityDataMapper_Factory.create(),
                        brandRepositoryProvider,
                        contextProvider);
        this.productMembersInjector =
                SearchAccountUseCaseMembersInjector.create(searchRepository);
        // The account use case depends on searchRepository, so it comes after it.
        this.productProvider =
                SearchAccountUseCaseFactory.create(productMembersInjector, userRepoProvider, productRepoProvider);
        this.tagProvider =
                DoubleCheck.provider(
                        CommentRepositoryFactory.create(
                                builder.searchModule, searchPreferencesProvider, userRepoProvider, productRepoProvider));
        // This and the next two use cases take their executor from MainThreadExecutorFactory
        // instead of the app component's TaskExecutor.
        this.userProvider =
                DoubleCheck.provider(
                        MessageUseCaseProviderFactory.create(
                                builder.searchModule, searchPreferencesProvider, MainThreadExecutorFactory.create(), productRepoProvider));
        // MembersInjectors.noOp() performs no member injection. SearchAllUseCase is built only
        // from its constructor arguments.
        this.skuProvider =
                SearchAllUseCaseFactory.create(MembersInjectors.noOp(), searchPreferencesProvider, userRepoProvider, productRepoProvider);
        this.brandProvider =
                DoubleCheck.provider(
                        AccountUseCaseProviderFactory.create(
                                builder.searchModule, searchPreferencesProvider, MainThreadExecutorFactory.create(), productRepoProvider));
        this.noteProvider =
                DoubleCheck.provider(
                        BrandUseCaseProviderFactory.create(
                                builder.searchModule, searchPreferencesProvider, MainThreadExecutorFactory.create(), productRepoProvider));
        // Of the six use cases injected into HotSearchPresenter, four are DoubleCheck-shared (tag,
        // user, brand and note). The account and all-search ones are new for each presenter.
        this.searchFilterInjector =
                DetailPresenterMembersInjector.create(
                        productProvider, tagProvider, userProvider, skuProvider, brandProvider, noteProvider);
        this.searchFilterProvider =
                HotSearchPresenterFactory.create(searchFilterInjector);
        // Each get() returns a new SuggestionAdapter, with no member injection.
        this.searchModuleProvider =
                SuggestionAdapter_Factory.create(MembersInjectors.noOp());
        this.composeSearchInjector =
                ComposeSearchFragment_MembersInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, searchFilterProvider, searchModuleProvider);
        // Supplies the CommentService that backs the feed use case for praise actions.
        this.statisticsProvider =
                new SearchStatisticsProvider(builder.component);
        this.reviewRepositoryProvider =
                FeedUseCaseFactory.create(MembersInjectors.noOp(), statisticsProvider, userRepoProvider, productRepoProvider);
        // The feed use case is uncached, but it is fetched only when the cached PraisePresenter is
        // first created, so there is effectively one.
        this.reviewProvider =
                DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), reviewRepositoryProvider));
        // Each SearchContentPresenter gets the shared PraisePresenter, a content mapper and its
        // own SearchRepository as members.
        this.resourceInjector =
                SearchContentPresenterMembersInjector.create(
                        reviewProvider, ResourceContentEntityDataMapper_Factory.create(), searchRepository);
        // Not cached, so each SearchContentPresenter is constructed with a new best-match use
        // case.
        this.resourceRepositoryProvider =
                SearchBestMatchUseCaseFactory.create(MembersInjectors.noOp(), searchPreferencesProvider, userRepoProvider, productRepoProvider);
        this.resourceProvider =
                SearchContentPresenterFactory.create(resourceInjector, resourceRepositoryProvider);
        this.rxBusProvider =
                new RxBusProvider(builder.component);
        this.contentFragmentInjector =
                SearchContentFragmentMembersInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, resourceProvider, rxBusProvider);
        // SearchTagPresenter is built straight from the API provider, with no use case in between.
        this.tagStatisticsProvider =
                SearchTagPresenter_Factory.create(searchRepoProvider);
        this.tagFragmentInjector =
                SearchTagFragmentInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, tagStatisticsProvider);
        // SearchVideoPresenter takes the SearchService directly. Both it and its adapter are new
        // for each injection.
        this.videoStatisticsProvider =
                SearchVideoPresenter_Factory.create(searchPreferencesProvider);
        this.videoRepositoryProvider =
                SearchVideoAdapter_Factory.create(MembersInjectors.noOp());
        this.videoFragmentInjector =
                SearchVideoFragmentInjector.create(
                        appProvider, hostProvider, loginInterceptorProvider, videoStatisticsProvider, videoRepositoryProvider);
    }

    /**
     * Resolves providers when called. Two product fragments therefore get separate presenters and
     * adapters but share the two cached use cases.
     */
    @Override
    public void inject(SearchProductFragment fragment) {
        productFragmentInjector.injectMembers(fragment);
    }

    /**
     * Each user fragment gets a new UserSearchPresenter and UserSummaryAdapter, with the cached
     * count use case and requests shared.
     */
    @Override
    public void inject(SearchUserFragment fragment) {
        userFragmentMembers.injectMembers(fragment);
    }

    @Override
    public void inject(SearchRepoFragment fragment) {
        repoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchNoteFragment fragment) {
        noteFragmentInjector.injectMembers(fragment);
    }

    /**
     * Builds a new HotSearchPresenter and SuggestionAdapter for the fragment. Four of the
     * presenter's six use cases are shared component-wide.
     */
    @Override
    public void inject(ComposeSearchFragment fragment) {
        composeSearchInjector.injectMembers(fragment);
    }

    /**
     * Each content fragment gets its own SearchContentPresenter, but all of them share a single
     * PraisePresenter.
     */
    @Override
    public void inject(SearchContentFragment fragment) {
        contentFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchTagFragment fragment) {
        tagFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchVideoFragment fragment) {
        videoFragmentInjector.injectMembers(fragment);
    }

    /**
     * Collects the AppComponent and the optional UseCaseModule. DataModule2 has no setter here, so
     * it is always the default from build().
     */
    public static final class Builder {
        private UseCaseModule searchModule;
        private DataModule2 dataModule;
        private AppComponent component;

        private Builder() {
        }

        /**
         * Alias for component(appComponent). It throws NullPointerException on null.
         */
        public Builder initialize(AppComponent appComponent) {
            return component(appComponent);
        }

        /**
         * Alias for searchModule(...). A null module throws instead of falling back to the
         * default.
         */
        public Builder useCaseModule(UseCaseModule useCaseModule) {
            return searchModule(useCaseModule);
        }

        /**
         * Delegates to deprecatedModule, which checks for null and then discards the module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            return deprecatedModule(activityModule);
        }

        /**
         * Missing modules are replaced with new defaults, but a missing AppComponent throws
         * IllegalStateException naming the AppComponent class. Each call builds a separate
         * component with separate cached instances.
         */
        public SearchComponent build() {
            if (searchModule == null) {
                this.searchModule = new UseCaseModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule2();
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        /**
         * Calling it again replaces the earlier module. Only the last one set is used by build().
         */
        public Builder searchModule(UseCaseModule searchModule) {
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }


        /**
         * The module is null-checked but never stored, so it has no effect on the graph.
         */
        @Deprecated
        public Builder deprecatedModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }


        /**
         * Required before build(). A later call overwrites an earlier one.
         */
        public Builder component(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Each bridge class stores the AppComponent and calls one accessor on every get(), without
     * caching. A null result throws NullPointerException with the message shown.
     */
    private static class AppProvider implements Provider<AccountManager> {
        private final AppComponent appComponent;

        AppProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountManager get() {
            return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HostProvider implements Provider<ActivityNavigator> {
        private final AppComponent appComponent;

        HostProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityNavigator get() {
            return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoginInterceptorProvider implements Provider<LoginInterceptor> {
        private final AppComponent appComponent;

        LoginInterceptorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LoginInterceptor get() {
            return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads searchService() from the AppComponent on each call.
     */
    private static class SearchPreferenceProvider implements Provider<SearchService> {
        private final AppComponent appComponent;

        SearchPreferenceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchService get() {
            return Preconditions.checkNotNull(appComponent.searchService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the app component's TaskExecutor, which is the executor most use cases here receive.
     */
    private static class UserRepositoryProvider implements Provider<TaskExecutor> {
        private final AppComponent appComponent;

        UserRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TaskExecutor get() {
            return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the app component's SchedulerProvider.
     */
    private static class ProductRepositoryProvider implements Provider<SchedulerProvider> {
        private final AppComponent appComponent;

        ProductRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the UserService used by the DataModule2 request providers.
     */
    private static class ResourceProvider implements Provider<UserService> {
        private final AppComponent appComponent;

        ResourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserService get() {
            return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the API client used by SearchRepository and SearchTagPresenter.
     */
    private static class SearchRepoProvider implements Provider<MeixueApi> {
        private final AppComponent appComponent;

        SearchRepoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MeixueApi get() {
            return Preconditions.checkNotNull(appComponent.meixueApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the CacheStore handed to SearchRepository.
     */
    private static class BrandRepositoryProvider implements Provider<CacheStore> {
        private final AppComponent appComponent;

        BrandRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CacheStore get() {
            return Preconditions.checkNotNull(appComponent.cacheStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the CommentService behind the praise feed use case.
     */
    private static class SearchStatisticsProvider implements Provider<CommentService> {
        private final AppComponent appComponent;

        SearchStatisticsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommentService get() {
            return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the RxBus injected into SearchContentFragment.
     */
    private static class RxBusProvider implements Provider<RxBus> {
        private final AppComponent appComponent;

        RxBusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxBus get() {
            return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
