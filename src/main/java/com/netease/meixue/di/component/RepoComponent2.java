/*
 * Builds and holds the object graph for the repo edit screen, the repo detail screen and the
 * delete-product dialog. The Builder collects an AppComponent and three optional modules, and the
 * private constructor passes it to initialize. initialize creates javax.inject Providers and
 * MembersInjectors in dependency order and stores each one in a field. Services, executors,
 * schedulers, settings and the event bus come from the AppComponent through small adapter
 * providers that reject null. Requests, use cases, mappers and presenters are made by factory
 * classes from those providers, and DoubleCheck-wrapped providers keep one instance per component.
 * Once construction is done, the three inject methods only hand an existing fragment or dialog to
 * the matching injector.
 */
package com.netease.meixue.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.RepoController;
import com.netease.meixue.adapter.RepoControllerFactory;
import com.netease.meixue.adapter.RepoControllerMembersInjector;
import com.netease.meixue.adapter.RepoEditAdapter;
import com.netease.meixue.adapter.RepoEditAdapterFactory;
import com.netease.meixue.adapter.RepoProductAdapter;
import com.netease.meixue.adapter.RepoProductAdapterFactory;
import com.netease.meixue.adapter.RepoProductAdapterInjector;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.comment.CommentListUseCase;
import com.netease.meixue.data.comment.CommentListUseCaseFactory;
import com.netease.meixue.data.comment.CommentListUseCaseMembersInjector;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.g.note.SearchPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetchFactory;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.PairQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequestFactory;
import com.netease.meixue.data.rx.repo.DateRangeRequest;
import com.netease.meixue.data.rx.repo.DateRangeRequestFactory;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.DetailRequestFactory;
import com.netease.meixue.data.rx.repo.KeyValueRequest;
import com.netease.meixue.data.rx.repo.KeyValueRequestFactory;
import com.netease.meixue.data.rx.repo.QueryPageRequest;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;
import com.netease.meixue.data.rx.repo.RepoPublishRequest;
import com.netease.meixue.data.g.query.KeywordRequest;
import com.netease.meixue.data.g.query.KeywordRequestFactory;
import com.netease.meixue.data.g.query.KeywordRequestMembersInjector;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.SettingsRequestFactory;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.HistoryTaskProviderFactory;
import com.netease.meixue.di.data.RepoCommentsTaskProviderFactory;
import com.netease.meixue.di.data.BannerTaskProviderFactory;
import com.netease.meixue.di.data.ProvideCacheControlUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectProductsUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectionsUseCaseFactory;
import com.netease.meixue.di.data.ProvidePairUseCaseFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.mapper.BrandSummaryMapperFactory;
import com.netease.meixue.mapper.ImageMapperFactory;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.mapper.ImageTagMapperFactory;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.MediaMapperFactory;
import com.netease.meixue.mapper.MediaMapperMembersInjector;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapperFactory;
import com.netease.meixue.mapper.ProductMapper_Factory;
import com.netease.meixue.mapper.RepoMapper;
import com.netease.meixue.mapper.RepoMapperFactory;
import com.netease.meixue.mapper.RepoMapperMembersInjector;
import com.netease.meixue.mapper.SkuNoteMapper_Factory;
import com.netease.meixue.mapper.TagMapper_Factory;
import com.netease.meixue.mapper.UserMapper_Factory;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CorePresenterMembersInjector;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.FavoritePresenterFactory;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.ClickManagerFactory;
import com.netease.meixue.presenter.ClickManagerMembersInjector;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.RepoDetailPresenter;
import com.netease.meixue.presenter.RepoDetailPresenterFactory;
import com.netease.meixue.presenter.RepoDetailPresenterMembersInjector;
import com.netease.meixue.presenter.RepoEditPresenter;
import com.netease.meixue.presenter.RepoEditPresenter_Factory;
import com.netease.meixue.presenter.ReviewPresenterFactory;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.FavorPresenter_Factory;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter_Factory;
import com.netease.meixue.presenter.action.GrowGrassPresenter_MembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.dialogfragment.DeleteProductDialog;
import com.netease.meixue.view.dialogfragment.DeleteProductDialogMembersInjector;
import com.netease.meixue.view.fragment.EditRepoFragment;
import com.netease.meixue.view.fragment.EditRepoFragmentInjector;
import com.netease.meixue.view.fragment.RepoDetailsFragment;
import com.netease.meixue.view.fragment.RepoDetailsFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements RepoComponent by keeping one Provider or MembersInjector per binding. Every field is
 * assigned exactly once, inside initialize, and none is reassigned later, so the graph is fixed
 * once the constructor returns.
 */
public final class RepoComponent2 implements RepoComponent {
    private Provider<UserService> userServiceProvider;
    private Provider<PagedCursorRequest> pagedCursorRequestProvider;
    private Provider<IntStringRequest> intStringRequestProvider;
    private Provider<FavoritePresenter> favoritePresenterProvider;
    private Provider<CollectionService> collectionServiceProvider;
    private Provider<CollectionsUseCase> collectionsUseCaseProvider;
    private Provider<CacheControlUseCase> cacheControlUseCaseProvider;
    private Provider<CollectProductsUseCase> collectProductsUseCaseProvider;
    private Provider<PairUseCase> pairUseCaseProvider;
    private Provider<LoginChecker> loginCheckerProvider;
    /**
     * Built by CorePresenterMembersInjector from the four collection use cases, the account
     * manager, the login checker and the event bus. It is handed to ReviewPresenterFactory, so
     * each CollectionPresenter2 that provider creates gets those members.
     */
    private MembersInjector<CollectionPresenter2> collectionPresenter2MembersInjector;
    private Provider<CollectionPresenter2> collectionPresenter2Provider;
    private MembersInjector<GrowGrassPresenter> growGrassPresenterMembersInjector;
    private Provider<ProductService> productServiceProvider;
    private Provider<ProductQueryRequest> productQueryRequestProvider;
    private Provider<PairQueryRequest> pairQueryRequestProvider;
    private Provider<GrowGrassPresenter> growGrassPresenterProvider;
    private Provider<QueryPageRequest> queryPageRequestProvider;
    private Provider<DateRangeRequest> dateRangeRequestProvider;
    private Provider<DetailRequest> detailRequestProvider;
    private Provider<SkincareService> skincareServiceProvider;
    private MembersInjector<KeywordRequest> keywordRequestMembersInjector;
    private Provider<KeywordRequest> keywordRequestProvider;
    private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;
    private Provider<ItemRequest> itemRequestProvider;
    private MembersInjector<ImageUploadPresenter3> imageUploadPresenter3MembersInjector;
    /**
     * Backed by AppComponent.context() and passed only to the ImageUploadPresenter3 factory.
     */
    private Provider<Context> contextProvider;
    private Provider<ImageUploadPresenter3> imageUploadPresenter3Provider;
    private MembersInjector<RepoDetailPresenter> repoDetailPresenterMembersInjector;
    private Provider<RepoDetailPresenter> repoDetailPresenterProvider;
    private MembersInjector<RepoController> repoControllerMembersInjector;
    private Provider<RepoController> repoControllerProvider;
    private MembersInjector<RepoProductAdapter> repoProductAdapterMembersInjector;
    private Provider<RepoProductAdapter> repoProductAdapterProvider;
    private Provider<NoteService> noteServiceProvider;
    private Provider<SearchPageFetch> searchPageFetchProvider;
    private Provider<ReplyPageFetch> replyPageFetchProvider;
    private Provider<FavorPresenter> favorPresenterProvider;
    private Provider<FeedUseCase> feedUseCaseProvider;
    private Provider<PraisePresenter> praisePresenterProvider;
    private MembersInjector<ClickManager> clickManagerMembersInjector;
    private Provider<ClickManager> clickManagerProvider;
    private MembersInjector<RepoDetailsFragment> repoDetailsFragmentMembersInjector;
    private Provider<KeyValueRequest> keyValueRequestProvider;
    private MembersInjector<DeleteProductDialog> deleteProductDialogMembersInjector;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<ActivityNavigator> activityNavigatorProvider;
    private Provider<LoginInterceptor> loginInterceptorProvider;
    private Provider<RepoService> repoServiceProvider;
    private Provider<CommentService> commentServiceProvider;
    /**
     * The executor and scheduler providers are passed to most request and use case factories
     * below, so the background work set up here uses whatever the AppComponent supplies.
     */
    private Provider<TaskExecutor> taskExecutorProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<RepoCommentsRequest> repoCommentsRequestProvider;
    private Provider<RepoPublishRequest> repoPublishRequestProvider;
    private Provider<ImageService> imageServiceProvider;
    /**
     * Memoized in initialize and passed to the RepoEditPresenter, ImageUploadPresenter3 and
     * RepoDetailPresenter factories, so all three draw the same ListFetch from one component.
     */
    private Provider<ListFetch> listFetchProvider;
    private Provider<RepoEditPresenter> repoEditPresenterProvider;
    private Provider<RepoEditAdapter> repoEditAdapterProvider;
    private Provider<ImageTagMapper> imageTagMapperProvider;
    private Provider<ProductMapper> productMapperProvider;
    private MembersInjector<MediaMapper> mediaMapperMembersInjector;
    private Provider<MediaMapper> mediaMapperProvider;
    private MembersInjector<RepoMapper> repoMapperMembersInjector;
    private Provider<RepoMapper> repoMapperProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<RxBus> rxBusProvider;
    private MembersInjector<EditRepoFragment> editRepoFragmentMembersInjector;
    private Provider<ShareManager> shareManagerProvider;
    private MembersInjector<CommentListUseCase> commentListUseCaseMembersInjector;
    private Provider<CommentListUseCase> commentListUseCaseProvider;

    /**
     * Only reached through Builder.build(), which has already created any missing module and
     * checked that the AppComponent is set. The assert takes effect only when the JVM runs with
     * assertions enabled.
     */
    private RepoComponent2(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns an empty Builder. appComponent, or its alias initialize, must be called on it before
     * build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Builds the graph in dependency order. Java passes each field's current value to a create
     * call, so a provider field that is still null when a later factory receives it stays null
     * inside that factory, even after the field is assigned. Moving an assignment below its first
     * use therefore breaks injection while still compiling.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each AppComponent-backed provider follows this pattern: it calls the matching
        // AppComponent method on every get() and caches nothing itself. A null result makes
        // Preconditions.checkNotNull throw NullPointerException with the shown message instead of
        // passing null to a consumer.
        this.accountManagerProvider = new Provider<AccountManager>() {
            // Read while initialize runs, so the provider stays tied to the AppComponent that was
            // set at build time. Later calls on the Builder do not affect this component.
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public AccountManager get() {
                return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.activityNavigatorProvider = new Provider<ActivityNavigator>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public ActivityNavigator get() {
                return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginInterceptorProvider = new Provider<LoginInterceptor>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public LoginInterceptor get() {
                return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.repoServiceProvider = new Provider<RepoService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public RepoService get() {
                return Preconditions.checkNotNull(appComponent.repoService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.commentServiceProvider = new Provider<CommentService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public CommentService get() {
                return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.taskExecutorProvider = new Provider<TaskExecutor>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public TaskExecutor get() {
                return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.schedulerProvider = new Provider<SchedulerProvider>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public SchedulerProvider get() {
                return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck makes this provider create the RepoCommentsRequest on the first get() and
        // return that same object afterwards. The edit presenter factory and the detail presenter
        // injector both receive it, so they share one instance per component. Its four input
        // providers are all assigned above.
        this.repoCommentsRequestProvider = DoubleCheck.provider(RepoCommentsTaskProviderFactory.create(builder.appModule, repoServiceProvider, commentServiceProvider, taskExecutorProvider, schedulerProvider));

        // Memoized like the comments request and built from the same RepositoryModule3, but it
        // needs no comment service.
        this.repoPublishRequestProvider = DoubleCheck.provider(BannerTaskProviderFactory.create(builder.appModule, repoServiceProvider, taskExecutorProvider, schedulerProvider));

        this.imageServiceProvider = new Provider<ImageService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public ImageService get() {
                return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Comes from the ImgRepositoryModule and is fed by the image service plus the shared
        // executor and scheduler. The memoization here is what lets the three presenter factories
        // that use it see one instance.
        this.listFetchProvider = DoubleCheck.provider(ServiceFactory.create(builder.networkModule, imageServiceProvider, taskExecutorProvider, schedulerProvider));

        // Memoized, so two EditRepoFragment instances injected through one component receive the
        // same RepoEditPresenter. The adapter provider on the next line is not wrapped in
        // DoubleCheck, so any reuse of the adapter is up to its factory. MembersInjectors.noOp()
        // means the presenter gets nothing beyond what its factory supplies.
        this.repoEditPresenterProvider = DoubleCheck.provider(RepoEditPresenter_Factory.create(MembersInjectors.noOp(), repoCommentsRequestProvider, repoPublishRequestProvider, listFetchProvider));

        this.repoEditAdapterProvider = RepoEditAdapterFactory.create(MembersInjectors.noOp());

        // Memoized and shared by the MediaMapper injector and the EditRepoFragment injector, so
        // both work with one ImageTagMapper.
        this.imageTagMapperProvider = DoubleCheck.provider(ImageTagMapperFactory.create());

        // Built from the brand summary mapper factory. This provider goes to MediaMapper and
        // EditRepoFragment, while ProductMapper_Factory.create() is a separate factory passed to
        // the fragment injectors.
        this.productMapperProvider = ProductMapperFactory.create(BrandSummaryMapperFactory.create());

        // MediaMapper needs its members injector before its provider, and the RepoMapper injector
        // below needs mediaMapperProvider. These four assignments must therefore keep this order.
        this.mediaMapperMembersInjector = MediaMapperMembersInjector.create(imageTagMapperProvider, productMapperProvider);

        this.mediaMapperProvider = MediaMapperFactory.create(mediaMapperMembersInjector);

        this.repoMapperMembersInjector = RepoMapperMembersInjector.create(UserMapper_Factory.create(), ImageMapperFactory.create(), TagMapper_Factory.create(), mediaMapperProvider);

        this.repoMapperProvider = RepoMapperFactory.create(repoMapperMembersInjector);

        // Wraps AppComponent.localSettings(). Both fragment injectors receive this provider.
        this.sharedPreferencesProvider = new Provider<SharedPreferences>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNull(appComponent.localSettings(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.rxBusProvider = new Provider<RxBus>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public RxBus get() {
                return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Resolves every dependency of EditRepoFragment before any fragment exists, and
        // inject(EditRepoFragment) only replays this injector. The arguments are matched by
        // position, so reordering two parameters of the same type would still compile but could
        // hand the fragment the wrong provider.
        this.editRepoFragmentMembersInjector = EditRepoFragmentInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, repoEditPresenterProvider, repoEditAdapterProvider, repoMapperProvider, mediaMapperProvider, ProductMapper_Factory.create(), productMapperProvider, SkuNoteMapper_Factory.create(), TagMapper_Factory.create(), imageTagMapperProvider, sharedPreferencesProvider, rxBusProvider);

        this.shareManagerProvider = new Provider<ShareManager>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public ShareManager get() {
                return Preconditions.checkNotNull(appComponent.socialShareManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // CommentListUseCase gets the comment service by field injection and the executor and
        // scheduler through its factory. It is not memoized, and it feeds only the detail
        // presenter injector.
        this.commentListUseCaseMembersInjector = CommentListUseCaseMembersInjector.create(commentServiceProvider);

        this.commentListUseCaseProvider = CommentListUseCaseFactory.create(commentListUseCaseMembersInjector, taskExecutorProvider, schedulerProvider);

        this.userServiceProvider = new Provider<UserService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public UserService get() {
                return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both user-service requests use noOp injectors, so everything they need comes through
        // their factories. They are combined below into the FavoritePresenter provider.
        this.pagedCursorRequestProvider = PagedCursorRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);

        this.intStringRequestProvider = IntStringRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);

        this.favoritePresenterProvider = FavoritePresenterFactory.create(pagedCursorRequestProvider, intStringRequestProvider);

        this.collectionServiceProvider = new Provider<CollectionService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public CollectionService get() {
                return Preconditions.checkNotNull(appComponent.collectionService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The four collection use cases are memoized and all come from RepositoryModule with the
        // same executor, scheduler and collection service. Every CollectionPresenter2 injected by
        // this component therefore shares them.
        this.collectionsUseCaseProvider = DoubleCheck.provider(RepositoryModuleProvideCollectionsUseCaseFactory.create(builder.dataModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));

        this.cacheControlUseCaseProvider = DoubleCheck.provider(ProvideCacheControlUseCaseFactory.create(builder.dataModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));

        this.collectProductsUseCaseProvider = DoubleCheck.provider(RepositoryModuleProvideCollectProductsUseCaseFactory.create(builder.dataModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));

        this.pairUseCaseProvider = DoubleCheck.provider(ProvidePairUseCaseFactory.create(builder.dataModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));

        this.contextProvider = new Provider<Context>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Not memoized. It combines the account manager, navigator and event bus, and is used only
        // by the CollectionPresenter2 injector.
        this.loginCheckerProvider = LoginCheckerFactory.create(accountManagerProvider, activityNavigatorProvider, rxBusProvider);

        this.collectionPresenter2MembersInjector = CorePresenterMembersInjector.create(collectionsUseCaseProvider, cacheControlUseCaseProvider, collectProductsUseCaseProvider, pairUseCaseProvider, accountManagerProvider, loginCheckerProvider, rxBusProvider);

        // Not memoized. This provider is used twice: as a member of GrowGrassPresenter and
        // directly by the RepoDetailsFragment injector.
        this.collectionPresenter2Provider = ReviewPresenterFactory.create(collectionPresenter2MembersInjector);

        this.growGrassPresenterMembersInjector = GrowGrassPresenter_MembersInjector.create(collectionPresenter2Provider);

        this.productServiceProvider = new Provider<ProductService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public ProductService get() {
                return Preconditions.checkNotNull(appComponent.productService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.productQueryRequestProvider = ProductQueryRequestFactory.create(MembersInjectors.noOp(), productServiceProvider, taskExecutorProvider, schedulerProvider);

        this.pairQueryRequestProvider = PairQueryRequestFactory.create(MembersInjectors.noOp(), productServiceProvider, taskExecutorProvider, schedulerProvider);

        // Combines the collection presenter, through growGrassPresenterMembersInjector, with the
        // two ProductService requests. That injector and both request providers must already be
        // assigned.
        this.growGrassPresenterProvider = GrowGrassPresenter_Factory.create(growGrassPresenterMembersInjector, productQueryRequestProvider, pairQueryRequestProvider);

        // Memoized and built from RepositoryModule3, the same module that supplies the comments
        // and publish requests.
        this.queryPageRequestProvider = DoubleCheck.provider(HistoryTaskProviderFactory.create(builder.appModule, repoServiceProvider, taskExecutorProvider, schedulerProvider));

        // The date-range and detail requests are not memoized. Both use the repo service and the
        // shared executor and scheduler, with no field injection.
        this.dateRangeRequestProvider = DateRangeRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, repoServiceProvider);

        this.detailRequestProvider = DetailRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, repoServiceProvider);

        this.skincareServiceProvider = new Provider<SkincareService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public SkincareService get() {
                return Preconditions.checkNotNull(appComponent.skincareService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // KeywordRequest gets the skincare service by field injection, while its factory supplies
        // the executor and scheduler.
        this.keywordRequestMembersInjector = KeywordRequestMembersInjector.create(skincareServiceProvider);

        this.keywordRequestProvider = KeywordRequestFactory.create(keywordRequestMembersInjector, taskExecutorProvider, schedulerProvider);

        // SettingsRequestFactory produces the PostCommentDataUseCase binding. Together with
        // ItemRequest it makes up the ImageUploadPresenter3 injector.
        this.postCommentDataUseCaseProvider = SettingsRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);

        this.itemRequestProvider = ItemRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);

        this.imageUploadPresenter3MembersInjector = PresenterMembersInjector2.create(postCommentDataUseCaseProvider, itemRequestProvider);

        // ImageUploadPresenter3 also takes the application Context and the memoized ListFetch
        // through its factory.
        this.imageUploadPresenter3Provider = ImageUploadPresenterFactory2.create(imageUploadPresenter3MembersInjector, contextProvider, listFetchProvider);

        // Gathers eleven providers for the detail presenter, mixing memoized ones such as the
        // comments and query-page requests with unscoped ones. It sits after all of them because
        // each must already be non-null when passed.
        this.repoDetailPresenterMembersInjector = RepoDetailPresenterMembersInjector.create(shareManagerProvider, accountManagerProvider, repoCommentsRequestProvider, commentListUseCaseProvider, favoritePresenterProvider, growGrassPresenterProvider, queryPageRequestProvider, dateRangeRequestProvider, detailRequestProvider, keywordRequestProvider, imageUploadPresenter3Provider);

        // Also receives the memoized ListFetch, the same one the edit and image-upload presenters
        // use.
        this.repoDetailPresenterProvider = RepoDetailPresenterFactory.create(repoDetailPresenterMembersInjector, listFetchProvider);

        // The controller and the product adapter need only account and navigation providers, so
        // they have no ordering ties to the request chain above.
        this.repoControllerMembersInjector = RepoControllerMembersInjector.create(accountManagerProvider, activityNavigatorProvider);

        this.repoControllerProvider = RepoControllerFactory.create(repoControllerMembersInjector);

        this.repoProductAdapterMembersInjector = RepoProductAdapterInjector.create(accountManagerProvider);

        this.repoProductAdapterProvider = RepoProductAdapterFactory.create(repoProductAdapterMembersInjector);

        this.noteServiceProvider = new Provider<NoteService>() {
            private final AppComponent appComponent = builder.dependencies;

            @Override
            public NoteService get() {
                return Preconditions.checkNotNull(appComponent.noteService(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both note-service fetches use noOp injectors and feed the FavorPresenter provider.
        this.searchPageFetchProvider = SearchPageFetchFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);

        this.replyPageFetchProvider = ReplyPageFetchFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);

        this.favorPresenterProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), searchPageFetchProvider, replyPageFetchProvider);

        this.feedUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), commentServiceProvider, taskExecutorProvider, schedulerProvider);

        // PraisePresenter is memoized, while FavorPresenter is not. Every ClickManager built by
        // this component therefore gets the same PraisePresenter.
        this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCaseProvider));

        this.clickManagerMembersInjector = ClickManagerMembersInjector.create(favorPresenterProvider, praisePresenterProvider);

        this.clickManagerProvider = ClickManagerFactory.create(clickManagerMembersInjector);

        // Assembled near the end because it depends on the detail presenter, controller, product
        // adapter, repo mapper, collection presenter and click manager providers, all built above.
        // The arguments are positional, as for the edit fragment injector.
        this.repoDetailsFragmentMembersInjector = RepoDetailsFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, repoDetailPresenterProvider, repoControllerProvider, repoProductAdapterProvider, repoMapperProvider, ProductMapper_Factory.create(), sharedPreferencesProvider, rxBusProvider, collectionPresenter2Provider, clickManagerProvider);

        // The key-value request uses the repo service and is needed only by the delete-product
        // dialog injector.
        this.keyValueRequestProvider = KeyValueRequestFactory.create(MembersInjectors.noOp(), repoServiceProvider, taskExecutorProvider, schedulerProvider);

        this.deleteProductDialogMembersInjector = DeleteProductDialogMembersInjector.create(keyValueRequestProvider);
    }


    /**
     * Fills the given fragment's injected members from providers prepared in initialize. The
     * fragment itself is created elsewhere, and this component only supplies its dependencies.
     */
    @Override
    public void inject(EditRepoFragment editRepoFragment) {
        editRepoFragmentMembersInjector.injectMembers(editRepoFragment);
    }

    /**
     * Delegates to the RepoDetailsFragment injector, which pulls a new or memoized object from
     * each provider according to how that provider was wrapped.
     */
    @Override
    public void inject(RepoDetailsFragment repoDetailsFragment) {
        repoDetailsFragmentMembersInjector.injectMembers(repoDetailsFragment);
    }

    /**
     * The dialog receives only the KeyValueRequest provider.
     */
    @Override
    public void inject(DeleteProductDialog deleteProductDialog) {
        deleteProductDialogMembersInjector.injectMembers(deleteProductDialog);
    }

    /**
     * Collects the inputs for build(). The three module fields are optional and get defaults
     * there, but the AppComponent is required.
     */
    public static final class Builder {
        /**
         * RepositoryModule3 supplies the memoized comments, publish and query-page requests in
         * initialize.
         */
        private RepositoryModule3 appModule;
        /**
         * ImgRepositoryModule supplies the memoized ListFetch.
         */
        private ImgRepositoryModule networkModule;
        /**
         * RepositoryModule supplies the four memoized collection use cases.
         */
        private RepositoryModule dataModule;
        /**
         * Source of every service, executor, scheduler, settings object and the event bus. It must
         * be non-null by the time build() runs.
         */
        private AppComponent dependencies;

        private Builder() {
        }

        /**
         * Alias of appComponent(): it applies the same null check and sets the same field.
         */
        public Builder initialize(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        /**
         * Alias of repositoryModule3(), so either name overrides the default RepositoryModule3.
         */
        public Builder repositoryModule(RepositoryModule3 repositoryModule3) {
            return repositoryModule3(repositoryModule3);
        }

        /**
         * Missing modules are replaced with new default instances, but a missing AppComponent
         * throws IllegalStateException naming AppComponent. The Builder keeps the modules it set
         * or created, so calling build() twice gives two components that share those module
         * objects but keep separate memoized instances.
         */
        public RepoComponent build() {
            if (appModule == null) {
                this.appModule = new RepositoryModule3();
            }
            if (networkModule == null) {
                this.networkModule = new ImgRepositoryModule();
            }
            if (dataModule == null) {
                this.dataModule = new RepositoryModule();
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RepoComponent2(this);
        }

        // The module is not used by this component; it is only checked for null.
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Rejects null with a NullPointerException right away. Otherwise it replaces the
         * RepositoryModule3 that build() would create.
         */
        public Builder repositoryModule3(RepositoryModule3 appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required before build(). A null argument fails here with NullPointerException instead of
         * later in build() with IllegalStateException.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.dependencies = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
