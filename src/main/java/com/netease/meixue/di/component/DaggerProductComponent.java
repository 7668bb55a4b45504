/*
 * Builds the object graph for the product screens with Dagger: initialize turns AppComponent
 * accessors and five modules into providers, chains them into use cases, request objects and
 * presenters, and finishes with members injectors for the product fragments and the note
 * evaluation dialog. The only way in is Builder.build, which requires a DataModule and an
 * AppComponent, defaults the other modules and then runs initialize once through the private
 * constructor. Each inject method hands a caller-created fragment to the injector prepared for it.
 * The small adapter classes at the end pull services, executors and the bus out of AppComponent on
 * every get and reject null results. Providers wrapped in DoubleCheck keep one instance per built
 * component.
 */
package com.netease.meixue.di.component;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.ProductListAdapter;
import com.netease.meixue.adapter.ProfileAdapterFactory;
import com.netease.meixue.adapter.ProfileAdapterInjector;
import com.netease.meixue.adapter.SearchProductAdapter;
import com.netease.meixue.adapter.SearchProductAdapterFactory;
import com.netease.meixue.data.entity.mapper.ImageAttributesEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.UserResContextEntityDataMapper_Factory;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.ItemRequestWithId;
import com.netease.meixue.data.request.product.ItemRequestWithIdFactory;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.PairQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductDetailRequest;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequestFactory;
import com.netease.meixue.data.request.product.ReviewListRequest;
import com.netease.meixue.data.request.product.ReviewListRequestFactory;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.request.product.SingleKeyRequest;
import com.netease.meixue.data.request.product.StringPairRequest;
import com.netease.meixue.data.request.product.StringPairRequestFactory;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchListUseCaseFactory;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCaseFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.SettingsRequestFactory;
import com.netease.meixue.di.data.CatalogFactory;
import com.netease.meixue.di.data.ConfigFactory;
import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.RepoListTaskProviderFactory;
import com.netease.meixue.di.data.NoteRepositoryFactory;
import com.netease.meixue.di.data.OrderFactory;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.ReportFactory;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.ProvideCacheControlUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectProductsUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectionsUseCaseFactory;
import com.netease.meixue.di.data.ProvidePairUseCaseFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.SessionFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.mapper.BrandSummaryMapperFactory;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapperFactory;
import com.netease.meixue.mapper.SkuNoteMapper_Factory;
import com.netease.meixue.mapper.TagMapper_Factory;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CorePresenterMembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.GrowGrassPresenterFactory;
import com.netease.meixue.presenter.NotePublishPresenter2;
import com.netease.meixue.presenter.NotePublishPresenter_Factory;
import com.netease.meixue.presenter.NotePublishPresenter_MembersInjector;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.ProductDetailMembersInjector;
import com.netease.meixue.presenter.ProductDetailPresenter;
import com.netease.meixue.presenter.ProductDetailPresenterFactory;
import com.netease.meixue.presenter.ProductMoreDetailPresenter;
import com.netease.meixue.presenter.ProductNotesMembersInjector;
import com.netease.meixue.presenter.ProductNotesPresenter;
import com.netease.meixue.presenter.ProductNotesPresenterFactory;
import com.netease.meixue.presenter.ProductSearchPresenter;
import com.netease.meixue.presenter.ProductSearchPresenterFactory;
import com.netease.meixue.presenter.ReviewPresenterFactory;
import com.netease.meixue.presenter.SocialMembersInjector;
import com.netease.meixue.presenter.SocialPresenterFactory;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter_Factory;
import com.netease.meixue.presenter.action.GrowGrassPresenter_MembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.search.SuggestionAdapter;
import com.netease.meixue.search.SuggestionAdapter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.dialogfragment.NoteEvaluationDialogFragment;
import com.netease.meixue.view.dialogfragment.NoteEvaluationDialogFragmentMembersInjector;
import com.netease.meixue.view.fragment.NewProductFragment;
import com.netease.meixue.view.fragment.NewProductFragmentMembersInjector;
import com.netease.meixue.view.fragment.ProductMoreDetailFragment;
import com.netease.meixue.view.fragment.ProductMoreDetailFragmentMembersInjector;
import com.netease.meixue.view.fragment.ProductSelectFragment;
import com.netease.meixue.view.fragment.ProductSelectFragmentMembersInjector;
import com.netease.meixue.view.fragment.product.ProductBaseFragment;
import com.netease.meixue.view.fragment.product.ProductBaseFragment_MembersInjector;
import com.netease.meixue.view.fragment.product.ProductDetailsFragment;
import com.netease.meixue.view.fragment.product.ProductDetailsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per binding in the fields below. Each field is written
 * once in initialize and never reassigned, so the wiring is fixed for the life of the instance.
 */
public final class DaggerProductComponent implements ProductComponent {
    /**
     * Members injector for ImageUploadPresenter3, built from the PostCommentDataUseCase and
     * ItemRequest providers; it is handed to the factory behind productRepositoryProvider.
     */
    private MembersInjector<ImageUploadPresenter3> productMembersInjector;
    /**
     * ImageService read from AppComponent; its only consumer is addressProvider.
     */
    private Provider<ImageService> userRepositoryProvider;
    /**
     * Cached ListFetch that ImgRepositoryModule builds from the ImageService, task executor and
     * scheduler providers.
     */
    private Provider<ListFetch> addressProvider;
    /**
     * Supplies ImageUploadPresenter3 from productMembersInjector, the Context and the cached
     * ListFetch; its only consumer is the ProductNotesPresenter injector.
     */
    private Provider<ImageUploadPresenter3> productRepositoryProvider;
    /**
     * Injects ProductNotesPresenter with the cached praise presenter, the cached note list use
     * case and the ImageUploadPresenter3 provider.
     */
    private MembersInjector<ProductNotesPresenter> productPresenterInjector;
    private Provider<ProductNotesPresenter> productPresenterProvider;
    /**
     * Members injector for ProductDetailPresenter, fed with Context, ShareManager and the
     * ProductNotesPresenter provider; it is passed to ProductDetailPresenterFactory as its first
     * argument.
     */
    private MembersInjector<ProductDetailPresenter> fragmentInjectorProvider;
    /**
     * ProductService read from AppComponent, the most widely shared input here: ten of the request
     * and presenter providers take it.
     */
    private Provider<ProductService> productServiceProvider;
    /**
     * Cached, so each caller in this component gets the same ProductDetailRequest that DataModule
     * builds through OrderFactory.
     */
    private Provider<ProductDetailRequest> productDetailRequestProvider;
    /**
     * Cached SearchRequest from DataModule, shared by the ProductDetailPresenter and
     * ProductMoreDetailPresenter factories.
     */
    private Provider<SearchRequest> searchRequestProvider;
    /**
     * Cached ItemRequestByName from DataModule, shared by the same two presenter factories as
     * searchRequestProvider.
     */
    private Provider<ItemRequestByName> itemRequestByNameProvider;
    /**
     * Injects the action-package GrowGrassPresenter with a CollectionPresenter2 provider.
     */
    private MembersInjector<GrowGrassPresenter> growGrassPresenterInjector;
    private Provider<ProductQueryRequest> productQueryRequestProvider;
    private Provider<PairQueryRequest> pairQueryRequestProvider;
    /**
     * Supplies the action-package GrowGrassPresenter. It is not wrapped in DoubleCheck, so any
     * sharing is up to its factory. The product detail, more-detail and new-product presenter
     * factories all take it.
     */
    private Provider<GrowGrassPresenter> growGrassActionPresenterProvider;
    /**
     * Injects SkuEntityDataMapper fields with the image-attributes and user-res-context entity
     * mapper factories.
     */
    private MembersInjector<SkuEntityDataMapper> skuEntityDataMapperInjector;
    private Provider<SkuEntityDataMapper> skuEntityDataMapperProvider;
    /**
     * MediaQueryRequest built by RepositoryModule3 from RepoService; both detail presenter
     * factories take it.
     */
    private Provider<MediaQueryRequest> mediaQueryRequestProvider;
    /**
     * ProductDetailPresenter provider combining eight inputs; ProductDetailsFragment is its only
     * consumer here.
     */
    private Provider<ProductDetailPresenter> productDetailPresenterProvider;
    /**
     * ProductMapper built over a BrandSummaryMapper factory; four fragment and dialog injectors
     * take it.
     */
    private Provider<ProductMapper> productMapperProvider;
    /**
     * Injector used by inject(ProductDetailsFragment).
     */
    private MembersInjector<ProductDetailsFragment> productDetailsFragmentInjector;
    /**
     * SearchService read from AppComponent; it feeds the search list and search suggest use cases.
     */
    private Provider<SearchService> searchServiceProvider;
    private Provider<SearchListUseCase> searchListUseCaseProvider;
    private Provider<SingleKeyRequest> singleKeyRequestProvider;
    private Provider<ReviewListRequest> reviewListRequestProvider;
    private Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;
    /**
     * ProductSearchPresenter built from the two search use cases, two cached or uncached product
     * requests and ProductService.
     */
    private Provider<ProductSearchPresenter> productSearchPresenterProvider;
    private Provider<SearchProductAdapter> searchProductAdapterProvider;
    private Provider<SuggestionAdapter> suggestionAdapterProvider;
    /**
     * ProductSelectFragment injector combining the search presenter, two adapters, the mappers and
     * the login helpers.
     */
    private MembersInjector<ProductSelectFragment> productSelectFragmentInjector;
    private MembersInjector<ProductListAdapter> productListAdapterInjector;
    /**
     * ProductListAdapter provider whose injector only supplies ActivityNavigator.
     */
    private Provider<ProductListAdapter> productListAdapterProvider;
    private Provider<ItemRequestWithId> itemRequestWithIdProvider;
    /**
     * Written fully qualified because the imported GrowGrassPresenter is the one in
     * presenter.action; this one comes from the presenter package, is built from ItemRequestWithId
     * plus the action presenter, and is injected into NewProductFragment.
     */
    private Provider<com.netease.meixue.presenter.GrowGrassPresenter> newProductPresenterProvider;
    private MembersInjector<NewProductFragment> newProductFragmentInjector;
    /**
     * Cached NoteFetch from ProductRepositoryModule and NoteService, used by the note publish
     * presenter injector.
     */
    private Provider<NoteFetch> noteFetchProvider;
    private Provider<StringPairRequest> stringPairRequestProvider;
    private MembersInjector<NotePublishPresenter2> notePublishPresenterInjector;
    /**
     * Cached NotePublishPresenter, so any dialog injected through this component that takes it
     * receives the same instance.
     */
    private Provider<NotePublishPresenter2> notePublishPresenterProvider;
    /**
     * Injector used by injectNoteEvaluationDialogFragment.
     */
    private MembersInjector<NoteEvaluationDialogFragment> noteEvaluationDialogFragmentInjector;
    private MembersInjector<ProductMoreDetailPresenter> productMoreDetailPresenterInjector;
    /**
     * ProductMoreDetailPresenter built like the detail presenter but without the product detail
     * request or SKU mapper, and with a Context/ShareManager injector.
     */
    private Provider<ProductMoreDetailPresenter> productMoreDetailPresenterProvider;
    private MembersInjector<ProductMoreDetailFragment> productMoreDetailFragmentInjector;
    /**
     * Injector for ProductBaseFragment, holding the five dependencies the other fragment injectors
     * also take first.
     */
    private MembersInjector<ProductBaseFragment> productBaseFragmentInjector;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<ActivityNavigator> activityNavigatorProvider;
    private Provider<LoginInterceptor> loginInterceptorProvider;
    /**
     * TaskExecutor from AppComponent; nearly every use case and request below takes it together
     * with schedulerProvider.
     */
    private Provider<TaskExecutor> taskExecutorProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CollectionService> collectionServiceProvider;
    /**
     * Cached CollectionsUseCase; it and the next three use cases come from RepositoryModule with
     * the same executor, scheduler and CollectionService.
     */
    private Provider<CollectionsUseCase> collectionsUseCaseProvider;
    private Provider<CacheControlUseCase> cacheControlUseCaseProvider;
    private Provider<CollectProductsUseCase> collectProductsUseCaseProvider;
    private Provider<PairUseCase> pairUseCaseProvider;
    /**
     * RxBus from AppComponent, taken by the login checker, the collection presenter injector and
     * five other injectors.
     */
    private Provider<RxBus> rxBusProvider;
    /**
     * LoginChecker built from AccountManager, ActivityNavigator and RxBus; not cached here.
     */
    private Provider<LoginChecker> loginCheckerProvider;
    private MembersInjector<CollectionPresenter2> collectionPresenterInjector;
    /**
     * CollectionPresenter2 provider shared by the action GrowGrassPresenter injector and three
     * fragment injectors.
     */
    private Provider<CollectionPresenter2> collectionPresenterProvider;
    private Provider<Context> contextProvider;
    private Provider<ShareManager> shareManagerProvider;
    private Provider<CommentService> commentServiceProvider;
    private Provider<FeedUseCase> feedUseCaseProvider;
    /**
     * Cached PraisePresenter; its only consumer is the ProductNotesPresenter injector.
     */
    private Provider<PraisePresenter> praisePresenterProvider;
    private Provider<NoteService> noteServiceProvider;
    private Provider<RepoService> repoServiceProvider;
    /**
     * Cached NoteListUseCase that DataModule builds through SessionFactory from NoteService and
     * RepoService.
     */
    private Provider<NoteListUseCase> noteListUseCaseProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;
    /**
     * ItemRequest built from UserService; together with postCommentDataUseCaseProvider it feeds
     * the ImageUploadPresenter3 injector.
     */
    private Provider<ItemRequest> itemRequestProvider;

    /**
     * Private, so Builder.build, which has already checked the required inputs, is the only
     * caller.
     */
    private DaggerProductComponent(Builder builder) {
        // Only checked when JVM assertions are enabled; with them off a null builder would fail
        // inside initialize instead.
        assert builder != null;
        // The builder is read here but not stored, so later changes to it do not affect this
        // component.
        initialize(builder);
    }

    /**
     * Builder's constructor is private, so this returns the only way to get one; each call starts
     * with all modules unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each create call captures the current value of the fields it is
     * given, so a field read before its own assignment would be passed as null. The AppComponent
     * adapters are therefore set first, and every composite provider follows its inputs.
     */
    private void initialize(final Builder builder) {
        // Each adapter captures builder.appComponent, which build has already verified as
        // non-null.
        this.accountManagerProvider = new ProvideApplicationProvider(builder.appComponent);
        this.activityNavigatorProvider = new ProvideHostProvider(builder.appComponent);
        this.loginInterceptorProvider = new ProvideUtilsProvider(builder.appComponent);
        this.taskExecutorProvider = new ProvideRepositoryProvider(builder.appComponent);
        this.schedulerProvider = new ProvideDataApiProvider(builder.appComponent);
        this.collectionServiceProvider = new ProvideUserApiProvider(builder.appComponent);
        // DoubleCheck.provider memoizes the factory: the first get builds a CollectionsUseCase and
        // later gets return that same object. Two components from two build calls each hold their
        // own instance.
        this.collectionsUseCaseProvider =
                DoubleCheck.provider(
                        RepositoryModuleProvideCollectionsUseCaseFactory.create(
                                builder.repositoryModule,
                                taskExecutorProvider,
                                schedulerProvider,
                                collectionServiceProvider));
        this.cacheControlUseCaseProvider =
                DoubleCheck.provider(
                        ProvideCacheControlUseCaseFactory.create(
                                builder.repositoryModule,
                                taskExecutorProvider,
                                schedulerProvider,
                                collectionServiceProvider));
        this.collectProductsUseCaseProvider =
                DoubleCheck.provider(
                        RepositoryModuleProvideCollectProductsUseCaseFactory.create(
                                builder.repositoryModule,
                                taskExecutorProvider,
                                schedulerProvider,
                                collectionServiceProvider));
        this.pairUseCaseProvider =
                DoubleCheck.provider(
                        ProvidePairUseCaseFactory.create(
                                builder.repositoryModule,
                                taskExecutorProvider,
                                schedulerProvider,
                                collectionServiceProvider));
        // Must precede loginCheckerProvider and collectionPresenterInjector, both of which capture
        // it.
        this.rxBusProvider = new ProvideAccountProvider(builder.appComponent);
        // Not wrapped in DoubleCheck, so whether each get makes a new LoginChecker depends on
        // LoginCheckerFactory.
        this.loginCheckerProvider =
                LoginCheckerFactory.create(
                        accountManagerProvider, activityNavigatorProvider, rxBusProvider);
        // Injector for CollectionPresenter2: the four cached collection use cases followed by
        // account, login checker and bus; argument order must match
        // CorePresenterMembersInjector.create.
        this.collectionPresenterInjector =
                CorePresenterMembersInjector.create(
                        collectionsUseCaseProvider,
                        cacheControlUseCaseProvider,
                        collectProductsUseCaseProvider,
                        pairUseCaseProvider,
                        accountManagerProvider,
                        loginCheckerProvider,
                        rxBusProvider);
        // Yields CollectionPresenter2 instances from the injector above, so it must come after it.
        this.collectionPresenterProvider =
                ReviewPresenterFactory.create(collectionPresenterInjector);
        this.contextProvider = new ProvideContextProvider(builder.appComponent);
        this.shareManagerProvider = new ProvideSocialProvider(builder.appComponent);
        this.commentServiceProvider = new ProvideFollowProvider(builder.appComponent);
        // MembersInjectors.noOp performs no field injection on the new FeedUseCase; its inputs
        // come from the comment service, executor and scheduler.
        this.feedUseCaseProvider =
                FeedUseCaseFactory.create(
                        MembersInjectors.noOp(),
                        commentServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // PraisePresenter is cached while the FeedUseCase it wraps is not, so the cached presenter
        // keeps whichever FeedUseCase it received first.
        this.praisePresenterProvider =
                DoubleCheck.provider(
                        PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCaseProvider));
        this.noteServiceProvider = new ProvideProductRemoteProvider(builder.appComponent);
        this.repoServiceProvider = new ProvideProductProvider(builder.appComponent);
        // SessionFactory takes NoteService before RepoService; swapping them would not compile,
        // since their types differ.
        this.noteListUseCaseProvider =
                DoubleCheck.provider(
                        SessionFactory.create(
                                builder.dataModule,
                                noteServiceProvider,
                                repoServiceProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        this.userServiceProvider = new ProvideSettingsProvider(builder.appComponent);
        // Here the service comes last, after executor and scheduler, unlike the DataModule
        // factories, which take the service first.
        this.postCommentDataUseCaseProvider =
                SettingsRequestFactory.create(
                        MembersInjectors.noOp(),
                        taskExecutorProvider,
                        schedulerProvider,
                        userServiceProvider);
        this.itemRequestProvider =
                ItemRequestFactory.create(
                        MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
        // Needs both providers above already assigned, since it captures them now.
        this.productMembersInjector =
                PresenterMembersInjector2.create(postCommentDataUseCaseProvider, itemRequestProvider);
        this.userRepositoryProvider = new ProvideUserRepositoryProvider(builder.appComponent);
        // ImgRepositoryModule is always a default instance, because Builder has no setter for it.
        this.addressProvider =
                DoubleCheck.provider(
                        ServiceFactory.create(
                                builder.imgRepositoryModule,
                                userRepositoryProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        // Combines the field injector with Context and the cached ListFetch for each
        // ImageUploadPresenter3.
        this.productRepositoryProvider =
                ImageUploadPresenterFactory2.create(
                        productMembersInjector, contextProvider, addressProvider);
        // Ties the note list, praise and image upload pieces into the ProductNotesPresenter
        // injector.
        this.productPresenterInjector =
                ProductNotesMembersInjector.create(
                        praisePresenterProvider, noteListUseCaseProvider, productRepositoryProvider);
        this.productPresenterProvider = ProductNotesPresenterFactory.create(productPresenterInjector);
        // Built after productPresenterProvider because it captures it.
        this.fragmentInjectorProvider =
                ProductDetailMembersInjector.create(
                        contextProvider, shareManagerProvider, productPresenterProvider);
        // ProductService adapter; every DataModule-backed product request from here on captures
        // it.
        this.productServiceProvider = new ProvideLocalCacheProvider(builder.appComponent);
        // The next three providers are cached and share DataModule, ProductService, executor and
        // scheduler; they differ only in the factory and result type.
        this.productDetailRequestProvider =
                DoubleCheck.provider(
                        OrderFactory.create(
                                builder.dataModule,
                                productServiceProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        this.searchRequestProvider =
                DoubleCheck.provider(
                        CatalogFactory.create(
                                builder.dataModule,
                                productServiceProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        this.itemRequestByNameProvider =
                DoubleCheck.provider(
                        ConfigFactory.create(
                                builder.dataModule,
                                productServiceProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        // Needs collectionPresenterProvider from above; the action GrowGrassPresenter gets its
        // CollectionPresenter2 through field injection.
        this.growGrassPresenterInjector =
                GrowGrassPresenter_MembersInjector.create(collectionPresenterProvider);
        // Not cached: query requests are built through the factory, with a no-op injector.
        this.productQueryRequestProvider =
                ProductQueryRequestFactory.create(
                        MembersInjectors.noOp(),
                        productServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        this.pairQueryRequestProvider =
                PairQueryRequestFactory.create(
                        MembersInjectors.noOp(),
                        productServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // Action GrowGrassPresenter from its injector plus the product query and pair query
        // requests.
        this.growGrassActionPresenterProvider =
                GrowGrassPresenter_Factory.create(
                        growGrassPresenterInjector,
                        productQueryRequestProvider,
                        pairQueryRequestProvider);
        // The mapper receives the two entity mapper factories through field injection, and
        // SkuEntityDataMapper_Factory gets them again for construction.
        this.skuEntityDataMapperInjector =
                SkuEntityDataMapper_MembersInjector.create(
                        ImageAttributesEntityDataMapper_Factory.create(),
                        UserResContextEntityDataMapper_Factory.create());
        this.skuEntityDataMapperProvider =
                SkuEntityDataMapper_Factory.create(
                        skuEntityDataMapperInjector,
                        ImageAttributesEntityDataMapper_Factory.create(),
                        UserResContextEntityDataMapper_Factory.create());
        // RepositoryModule3 is the module set by moduleNetwork, or a default if none was given.
        this.mediaQueryRequestProvider =
                RepoListTaskProviderFactory.create(
                        builder.repositoryModule3,
                        repoServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // Arguments follow the parameter order of ProductDetailPresenterFactory.create: injector,
        // three cached product requests, a fresh BrandSummaryMapper factory, the action presenter,
        // the SKU mapper and the media query request.
        this.productDetailPresenterProvider =
                ProductDetailPresenterFactory.create(
                        fragmentInjectorProvider,
                        productDetailRequestProvider,
                        searchRequestProvider,
                        itemRequestByNameProvider,
                        BrandSummaryMapperFactory.create(),
                        growGrassActionPresenterProvider,
                        skuEntityDataMapperProvider,
                        mediaQueryRequestProvider);
        this.productMapperProvider =
                ProductMapperFactory.create(BrandSummaryMapperFactory.create());
        // Injects ProductDetailsFragment with login helpers, the collection presenter, the bus,
        // the detail presenter and two mappers.
        this.productDetailsFragmentInjector =
                ProductDetailsFragment_MembersInjector.create(
                        accountManagerProvider,
                        activityNavigatorProvider,
                        loginInterceptorProvider,
                        collectionPresenterProvider,
                        rxBusProvider,
                        productDetailPresenterProvider,
                        SkuNoteMapper_Factory.create(),
                        productMapperProvider);
        // SearchService adapter, needed by the two search use cases that follow.
        this.searchServiceProvider = new ProvideDataRepositoryProvider(builder.appComponent);
        this.searchListUseCaseProvider =
                SearchListUseCaseFactory.create(
                        MembersInjectors.noOp(),
                        searchServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // Cached: one SingleKeyRequest per component, built by DataModule through ReportFactory.
        this.singleKeyRequestProvider =
                DoubleCheck.provider(
                        ReportFactory.create(
                                builder.dataModule,
                                productServiceProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        // Note the argument order: executor and scheduler come before ProductService, the reverse
        // of the DataModule factories.
        this.reviewListRequestProvider =
                ReviewListRequestFactory.create(
                        MembersInjectors.noOp(),
                        taskExecutorProvider,
                        schedulerProvider,
                        productServiceProvider);
        this.searchSuggestUseCaseProvider =
                SearchSuggestUseCaseFactory.create(
                        MembersInjectors.noOp(),
                        searchServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // Combines list search, suggest, two product requests and ProductService into
        // ProductSearchPresenter.
        this.productSearchPresenterProvider =
                ProductSearchPresenterFactory.create(
                        searchListUseCaseProvider,
                        singleKeyRequestProvider,
                        reviewListRequestProvider,
                        searchSuggestUseCaseProvider,
                        productServiceProvider);
        // Both adapters are created with no-op injectors, so they receive no injected fields.
        this.searchProductAdapterProvider =
                SearchProductAdapterFactory.create(MembersInjectors.noOp());
        this.suggestionAdapterProvider =
                SuggestionAdapter_Factory.create(MembersInjectors.noOp());
        // Needs the search presenter and both adapter providers assigned just above.
        this.productSelectFragmentInjector =
                ProductSelectFragmentMembersInjector.create(
                        accountManagerProvider,
                        activityNavigatorProvider,
                        loginInterceptorProvider,
                        productSearchPresenterProvider,
                        searchProductAdapterProvider,
                        SkuNoteMapper_Factory.create(),
                        productMapperProvider,
                        suggestionAdapterProvider);
        // ProductListAdapter's only injected dependency is ActivityNavigator.
        this.productListAdapterInjector = ProfileAdapterInjector.create(activityNavigatorProvider);
        this.productListAdapterProvider = ProfileAdapterFactory.create(productListAdapterInjector);
        this.itemRequestWithIdProvider =
                ItemRequestWithIdFactory.create(
                        MembersInjectors.noOp(),
                        productServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // Combines ItemRequestWithId with the same uncached action GrowGrassPresenter provider the
        // detail presenters use.
        this.newProductPresenterProvider =
                GrowGrassPresenterFactory.create(
                        itemRequestWithIdProvider, growGrassActionPresenterProvider);
        // Uses the list adapter and presenter built on the lines just above.
        this.newProductFragmentInjector =
                NewProductFragmentMembersInjector.create(
                        accountManagerProvider,
                        activityNavigatorProvider,
                        loginInterceptorProvider,
                        productListAdapterProvider,
                        newProductPresenterProvider);
        // ProductRepositoryModule is the module given to the builder, or a default; NoteFetch is
        // cached per component.
        this.noteFetchProvider =
                DoubleCheck.provider(
                        NoteRepositoryFactory.create(
                                builder.productRepositoryModule,
                                noteServiceProvider,
                                taskExecutorProvider,
                                schedulerProvider));
        // Uncached StringPairRequest over ProductService, injected into the note publish
        // presenter.
        this.stringPairRequestProvider =
                StringPairRequestFactory.create(
                        MembersInjectors.noOp(),
                        productServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);
        // Injector order: cached NoteFetch, AccountManager, RxBus, then StringPairRequest.
        this.notePublishPresenterInjector =
                NotePublishPresenter_MembersInjector.create(
                        noteFetchProvider,
                        accountManagerProvider,
                        rxBusProvider,
                        stringPairRequestProvider);
        // Caching sits at the presenter level, so one NotePublishPresenter is built and injected
        // per component.
        this.notePublishPresenterProvider =
                DoubleCheck.provider(NotePublishPresenter_Factory.create(notePublishPresenterInjector));
        // Injects the note evaluation dialog with both mappers, account, bus, the cached publish
        // presenter and a TagMapper factory.
        this.noteEvaluationDialogFragmentInjector =
                NoteEvaluationDialogFragmentMembersInjector.create(
                        productMapperProvider,
                        SkuNoteMapper_Factory.create(),
                        accountManagerProvider,
                        rxBusProvider,
                        notePublishPresenterProvider,
                        TagMapper_Factory.create());
        // Injects ProductMoreDetailPresenter fields with Context and ShareManager only.
        this.productMoreDetailPresenterInjector =
                SocialMembersInjector.create(contextProvider, shareManagerProvider);
        // Reuses the cached search request and item-by-name request, so both detail presenters
        // share them within one component.
        this.productMoreDetailPresenterProvider =
                SocialPresenterFactory.create(
                        productMoreDetailPresenterInjector,
                        searchRequestProvider,
                        itemRequestByNameProvider,
                        BrandSummaryMapperFactory.create(),
                        growGrassActionPresenterProvider,
                        mediaQueryRequestProvider);
        // Same set of dependencies as the ProductDetailsFragment injector, with the more-detail
        // presenter in place of the detail presenter.
        this.productMoreDetailFragmentInjector =
                ProductMoreDetailFragmentMembersInjector.create(
                        accountManagerProvider,
                        activityNavigatorProvider,
                        loginInterceptorProvider,
                        collectionPresenterProvider,
                        rxBusProvider,
                        productMoreDetailPresenterProvider,
                        SkuNoteMapper_Factory.create(),
                        productMapperProvider);
        // Takes only the shared login, navigation, collection and bus dependencies; it needs no
        // presenter of its own.
        this.productBaseFragmentInjector =
                ProductBaseFragment_MembersInjector.create(
                        accountManagerProvider,
                        activityNavigatorProvider,
                        loginInterceptorProvider,
                        collectionPresenterProvider,
                        rxBusProvider);
    }

    /**
     * Injects the fields of a fragment the caller created; initialize has already run in the
     * constructor, so the injector is set.
     */
    @Override
    public void inject(ProductDetailsFragment productDetailsFragment) {
        productDetailsFragmentInjector.injectMembers(productDetailsFragment);
    }

    /**
     * Same pattern for NewProductFragment, using its list adapter and presenter.
     */
    @Override
    public void injectNewProductFragment(NewProductFragment newProductFragment) {
        newProductFragmentInjector.injectMembers(newProductFragment);
    }

    /**
     * Same pattern for the note evaluation dialog; it receives the per-component
     * NotePublishPresenter.
     */
    @Override
    public void injectNoteEvaluationDialogFragment(
            NoteEvaluationDialogFragment noteEvaluationDialogFragment) {
        noteEvaluationDialogFragmentInjector.injectMembers(noteEvaluationDialogFragment);
    }

    /**
     * Same pattern for ProductMoreDetailFragment.
     */
    @Override
    public void injectProductMoreDetailFragment(
            ProductMoreDetailFragment productMoreDetailFragment) {
        productMoreDetailFragmentInjector.injectMembers(productMoreDetailFragment);
    }

    /**
     * Same pattern for ProductBaseFragment.
     */
    @Override
    public void injectProductBaseFragment(ProductBaseFragment productBaseFragment) {
        productBaseFragmentInjector.injectMembers(productBaseFragment);
    }

    /**
     * Collects the modules and the parent AppComponent before build; it is reusable, and each
     * build makes a separate component.
     */
    public static final class Builder {
        private RepositoryModule repositoryModule;
        private DataModule dataModule;
        private ImgRepositoryModule imgRepositoryModule;
        /**
         * Set through moduleNetwork; read only by mediaQueryRequestProvider.
         */
        private RepositoryModule3 repositoryModule3;
        /**
         * Read only by noteFetchProvider.
         */
        private ProductRepositoryModule productRepositoryModule;
        /**
         * Required; every adapter class below reads services from it.
         */
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only dataModule and appComponent are mandatory; leaving either unset throws
         * IllegalStateException naming the missing type. The other modules fall back to fresh
         * instances. repositoryModule and imgRepositoryModule have no setter, so they always use
         * these defaults.
         */
        public Builder applicationComponent(AppComponent appComponent) {
            // Same effect as appComponent and initialize: all three store the same field.
            return initialize(appComponent);
        }

        public Builder appComponent(AppComponent appComponent) {
            return initialize(appComponent);
        }

        /**
         * Defaults are written into the builder before the required checks, so a failed build
         * keeps them, and a retry after setting the missing input reuses those same module
         * instances.
         */
        public ProductComponent build() {
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (dataModule == null) {
                // Missing DataModule fails here, at build time, instead of as a null during
                // wiring.
                throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
            }
            if (imgRepositoryModule == null) {
                this.imgRepositoryModule = new ImgRepositoryModule();
            }
            if (repositoryModule3 == null) {
                this.repositoryModule3 = new RepositoryModule3();
            }
            if (productRepositoryModule == null) {
                this.productRepositoryModule = new ProductRepositoryModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each call returns a new component with its own DoubleCheck caches, even from the
            // same builder.
            return new DaggerProductComponent(this);
        }

        /**
         * DataModule feeds five cached providers: note list, product detail, search, item-by-name
         * and single-key requests.
         */
        public Builder dataModule(DataModule dataModule) {
            // Null is rejected here with a NullPointerException, rather than later as the "must be
            // set" error.
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder productRepositoryModule(ProductRepositoryModule productRepositoryModule) {
            this.productRepositoryModule = Preconditions.checkNotNull(productRepositoryModule);
            return this;
        }

        /**
         * Sets repositoryModule3; a null argument throws NullPointerException at once.
         */
        public Builder moduleNetwork(RepositoryModule3 repositoryModule3) {
            this.repositoryModule3 = Preconditions.checkNotNull(repositoryModule3);
            return this;
        }

        /**
         * Stores the parent component after a null check; not related to the component's private
         * initialize(Builder).
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapter that supplies CollectionService from AppComponent on every get, with no caching
     * here; the four collection use cases capture it.
     */
    private static class ProvideUserApiProvider implements Provider<CollectionService> {
        private final AppComponent appComponent;

        ProvideUserApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CollectionService get() {
            return provideUserApi();
        }

        /**
         * A null from the parent component throws NullPointerException with the message below,
         * instead of handing null to the use cases.
         */
        public CollectionService provideUserApi() {
            return Preconditions.checkNotNull(
                    appComponent.collectionService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies NoteService from AppComponent; noteListUseCaseProvider and noteFetchProvider
     * capture it.
     */
    private static class ProvideProductRemoteProvider implements Provider<NoteService> {
        private final AppComponent appComponent;

        ProvideProductRemoteProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NoteService get() {
            return provideProductRemote();
        }

        public NoteService provideProductRemote() {
            return Preconditions.checkNotNull(
                    appComponent.noteService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ImageService from AppComponent; only the cached ListFetch uses it.
     */
    private static class ProvideUserRepositoryProvider implements Provider<ImageService> {
        private final AppComponent appComponent;

        ProvideUserRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageService get() {
            return provideUser();
        }

        public ImageService provideUser() {
            return Preconditions.checkNotNull(
                    appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ShareManager from AppComponent to the ProductDetailPresenter and
     * ProductMoreDetailPresenter injectors.
     */
    private static class ProvideSocialProvider implements Provider<ShareManager> {
        private final AppComponent appComponent;

        ProvideSocialProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ShareManager get() {
            return provideSocial();
        }

        public ShareManager provideSocial() {
            return Preconditions.checkNotNull(
                    appComponent.socialShareManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies TaskExecutor from AppComponent; any reuse of the executor comes from AppComponent,
     * since this adapter re-queries it on every get.
     */
    private static class ProvideRepositoryProvider implements Provider<TaskExecutor> {
        private final AppComponent appComponent;

        ProvideRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TaskExecutor get() {
            return provideRepository();
        }

        public TaskExecutor provideRepository() {
            return Preconditions.checkNotNull(
                    appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ActivityNavigator from AppComponent to the login checker, the list adapter injector
     * and the fragment injectors.
     */
    private static class ProvideHostProvider implements Provider<ActivityNavigator> {
        private final AppComponent appComponent;

        ProvideHostProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityNavigator get() {
            return provideHost();
        }

        public ActivityNavigator provideHost() {
            return Preconditions.checkNotNull(
                    appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies LoginInterceptor from AppComponent to the five fragment injectors.
     */
    private static class ProvideUtilsProvider implements Provider<LoginInterceptor> {
        private final AppComponent appComponent;

        ProvideUtilsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LoginInterceptor get() {
            return provideUtils();
        }

        public LoginInterceptor provideUtils() {
            return Preconditions.checkNotNull(
                    appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies UserService from AppComponent to the PostCommentDataUseCase and ItemRequest
     * factories.
     */
    private static class ProvideSettingsProvider implements Provider<UserService> {
        private final AppComponent appComponent;

        ProvideSettingsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserService get() {
            return provideSettings();
        }

        public UserService provideSettings() {
            return Preconditions.checkNotNull(
                    appComponent.userService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies CommentService from AppComponent; FeedUseCase is its only consumer.
     */
    private static class ProvideFollowProvider implements Provider<CommentService> {
        private final AppComponent appComponent;

        ProvideFollowProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommentService get() {
            return provideFollow();
        }

        public CommentService provideFollow() {
            return Preconditions.checkNotNull(
                    appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies SchedulerProvider from AppComponent; it is paired with taskExecutorProvider in each
     * use case and request factory.
     */
    private static class ProvideDataApiProvider implements Provider<SchedulerProvider> {
        private final AppComponent appComponent;

        ProvideDataApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerProvider get() {
            return provideDataApi();
        }

        public SchedulerProvider provideDataApi() {
            return Preconditions.checkNotNull(
                    appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies RxBus from AppComponent; seven providers and injectors capture it.
     */
    private static class ProvideAccountProvider implements Provider<RxBus> {
        private final AppComponent appComponent;

        ProvideAccountProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxBus get() {
            return provideAccount();
        }

        public RxBus provideAccount() {
            return Preconditions.checkNotNull(
                    appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies Context from AppComponent to the ImageUploadPresenter3 factory and two presenter
     * injectors.
     */
    private static class ProvideContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ProvideContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return provideContext();
        }

        public Context provideContext() {
            return Preconditions.checkNotNull(
                    appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies AccountManager from AppComponent to the login checker, two presenter injectors and
     * the fragment and dialog injectors.
     */
    private static class ProvideApplicationProvider implements Provider<AccountManager> {
        private final AppComponent appComponent;

        ProvideApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountManager get() {
            return provideApplication();
        }

        public AccountManager provideApplication() {
            return Preconditions.checkNotNull(
                    appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies RepoService from AppComponent to the note list use case and the media query
     * request.
     */
    private static class ProvideProductProvider implements Provider<RepoService> {
        private final AppComponent appComponent;

        ProvideProductProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepoService get() {
            return provideProduct();
        }

        public RepoService provideProduct() {
            return Preconditions.checkNotNull(
                    appComponent.repoService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ProductService from AppComponent; each call asks the parent component again.
     */
    private static class ProvideLocalCacheProvider implements Provider<ProductService> {
        private final AppComponent appComponent;

        ProvideLocalCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProductService get() {
            return provideLocalCache();
        }

        public ProductService provideLocalCache() {
            return Preconditions.checkNotNull(
                    appComponent.productService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies SearchService from AppComponent to the search list and search suggest use cases.
     */
    private static class ProvideDataRepositoryProvider implements Provider<SearchService> {
        private final AppComponent appComponent;

        ProvideDataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchService get() {
            return provideData();
        }

        public SearchService provideData() {
            return Preconditions.checkNotNull(
                    appComponent.searchService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
