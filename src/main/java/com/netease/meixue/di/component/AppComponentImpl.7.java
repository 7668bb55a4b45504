package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AppConfig;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.adapter.HomeFollowAdapterFactory;
import com.netease.meixue.adapter.HomeFollowAdapterMembersInjector;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.interactor.home.CountRequestFactory;
import com.netease.meixue.data.interactor.home.PageRequest;
import com.netease.meixue.data.interactor.home.PageRequestFactory;
import com.netease.meixue.data.interactor.home.TimedRequest;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CacheControlUseCaseFactory;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCaseFactory;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCaseFactory;
import com.netease.meixue.data.g.collection.KeywordUseCase;
import com.netease.meixue.data.g.collection.KeywordUseCaseFactory;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.PairUseCaseFactory;
import com.netease.meixue.data.comment.CommentDetailUseCase;
import com.netease.meixue.data.comment.CommentDetailUseCaseFactory;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentPageUseCaseFactory;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCaseFactory;
import com.netease.meixue.data.g.delegate.DelegatingUseCase;
import com.netease.meixue.data.g.delegate.DelegatingUseCaseFactory;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.PairQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequestFactory;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.usecase.TextTripleUseCaseFactory;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.usecase.TextUseCaseFactory;
import com.netease.meixue.data.g.query.KeywordSearchRequest;
import com.netease.meixue.data.g.query.KeywordSearchRequestFactory;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.interactor.user.PostCommentDataUseCaseFactory;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.data.request.TimedQueryRequestFactory;
import com.netease.meixue.di.app.module.ActivityBindingModule1;
import com.netease.meixue.di.app.module.ActivityBindingModule2;
import com.netease.meixue.di.app.module.ActivityBindingModule3;
import com.netease.meixue.di.app.module.ActivityBindingModule4;
import com.netease.meixue.di.app.module.ActivityBindingModule5;
import com.netease.meixue.di.app.module.ActivityBindingModule6;
import com.netease.meixue.di.app.module.ActivityBindingModule7;
import com.netease.meixue.di.app.module.ActivityBindingModule8;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.app.module.FollowModuleCombinedHomeFollowRequestFactory;
import com.netease.meixue.di.app.module.FollowModuleTimedRequestFactory;
import com.netease.meixue.di.app.module.FragmentBindingModule1;
import com.netease.meixue.di.app.module.FragmentBindingModule2;
import com.netease.meixue.di.data.HomeEntryFragmentModule.HomeEntryFragmentSubcomponent;
import com.netease.meixue.di.data.HomeFollowFragmentModule.HomeFollowFragmentSubcomponent;
import com.netease.meixue.di.data.HomeVideoFragmentModule.HomeVideoFragmentSubcomponent;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.fragment.AnswerDetailsFragmentMembersInjector;
import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.HomeEntryFragmentMembersInjector;
import com.netease.meixue.fragment.HomeVideoFragment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.presenter.AnswerDetailsPresenter;
import com.netease.meixue.presenter.AnswerDetailsPresenterFactory;
import com.netease.meixue.presenter.AnswerDetailsPresenterMembersInjector;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CollectionPresenter3;
import com.netease.meixue.presenter.CollectionPresenterFactory2;
import com.netease.meixue.presenter.CollectionPresenterMembersInjector2;
import com.netease.meixue.presenter.CollectionsPresenter;
import com.netease.meixue.presenter.CollectionsPresenterFactory;
import com.netease.meixue.presenter.CollectionsPresenterMembersInjector;
import com.netease.meixue.presenter.CorePresenterMembersInjector;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.FavoritePresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenter;
import com.netease.meixue.presenter.HomeFollowPresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenterMembersInjector;
import com.netease.meixue.presenter.HomeFramePresenter;
import com.netease.meixue.presenter.HomeFramePresenterFactory;
import com.netease.meixue.presenter.HomeFramePresenter_MembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.ReviewPresenterFactory;
import com.netease.meixue.presenter.SkincareDetailPresenter;
import com.netease.meixue.presenter.SkincareDetailPresenterFactory;
import com.netease.meixue.presenter.SkincareDetailPresenterMembersInjector;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter_Factory;
import com.netease.meixue.presenter.action.GrowGrassPresenter_MembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.share.GenericShareTask;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.SkincareGuideListFragment;
import com.netease.meixue.view.fragment.SkincareGuideListFragmentMembersInjector;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Dagger implementation of the app component: holds the subcomponent builders
 * and implementations, and their wiring, for the home, answer, skincare,
 * article and collection screens.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * These component-level providers are shared by every subcomponent below. Each subcomponent
     * reads them through AppComponentImpl.this when its initialize runs, so they must be assigned
     * before any subcomponent builder's build() is called.
     */
    private Provider<ActivityBindingModule1.ActivitySubcomponent.Builder> activitySubcomponentBuilder1;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory;
    private Provider<ActivityBindingModule2.ActivitySubcomponent.Builder> activitySubcomponentBuilder2;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory2;
    private Provider<ActivityBindingModule3.ActivitySubcomponent.Builder> activitySubcomponentBuilder3;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory3;
    private Provider<ActivityBindingModule4.ActivitySubcomponent.Builder> activitySubcomponentBuilder4;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory4;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory5;
    private Provider<ActivityBindingModule5.ActivitySubcomponent.Builder> activitySubcomponentBuilder5;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory6;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory7;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory8;
    private Provider<ActivityBindingModule6.ActivitySubcomponent.Builder> activitySubcomponentBuilder6;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory9;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory10;
    private Provider<ActivityBindingModule7.ActivitySubcomponent.Builder> activitySubcomponentBuilder7;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorFactory11;
    private Provider<ActivityBindingModule8.ActivitySubcomponent.Builder> activitySubcomponentBuilder8;
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjector;
    private Provider<FragmentBindingModule1.FragmentSubcomponent.Builder> fragmentSubcomponentBuilder1;
    private Provider<AndroidInjector.Factory<? extends Fragment>> fragmentInjector;
    private Provider<FragmentBindingModule2.FragmentSubcomponent.Builder> fragmentSubcomponentBuilder2;
    private Provider<Context> contextProvider;
    private Provider<RxBus> deviceInfo;
    private Provider<TaskExecutor> apiService;
    private Provider<AppConfig> appConfig;
    private Provider<SchedulerProvider> apiCache;
    private Provider<AccountManager> analytics;
    private Provider<ActivityNavigator> activityInjectorProvider;
    private Provider<LoginInterceptor> analyticsTracker;
    private Provider<GenericShareTask> shareTask;
    private Provider<ShareResultRequest> shareResultRequest;
    private Provider<ShareManager> shareManager;
    private Provider<UserService> questionsDataSource;
    private Provider<QaService> qaDataSource;
    private Provider<CollectionService> remoteDataSource;
    private Provider<ProductService> dataSource;
    private Provider<ImageService> favoriteDataSource;
    private Provider<CommentService> commentDataSource;

    private final class HomeEntryFragmentSubcomponentImpl implements HomeEntryFragmentSubcomponent {
        private Provider<DelegatingUseCase> commentRepository;
        private MembersInjector<HomeFramePresenter> commentMembersInjector;
        private Provider<HomeFramePresenter> commentProvider;

        /**
         * The constructor is private and is only reached from the builder's build(), which passes
         * itself, so builder is never null. The assert only runs when assertions are enabled.
         */
        private HomeEntryFragmentSubcomponentImpl(HomeEntryFragmentSubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HomeEntryFragmentSubcomponentBuilder builder) {
            // MembersInjectors.noOp() means nothing is injected into the use case after
            // construction. Every dependency it has arrives through the remaining create
            // arguments.
            this.commentRepository = DelegatingUseCaseFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.apiService,
                    AppComponentImpl.this.apiCache,
                    AppComponentImpl.this.categoryStore);
            // The HomeFramePresenter members come from commentRepository and the outer
            // appContextProvider, so commentRepository must be assigned above this line.
            this.commentMembersInjector =
                    HomeFramePresenter_MembersInjector.create(commentRepository, AppComponentImpl.this.appContextProvider);
            this.commentProvider = HomeFramePresenterFactory.create(commentMembersInjector);
            // The first three arguments come from the outer component; only commentProvider
            // belongs to this subcomponent.
            this.entryInjector =
                    HomeEntryFragmentMembersInjector.create(
                            AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, commentProvider);
        }

        /**
         * This field is declared after initialize but assigned inside it. inject relies on the
         * constructor having run initialize first.
         */
        private MembersInjector<HomeEntryFragment> entryInjector;

        @Override
        public void inject(final HomeEntryFragment fragment) {
            entryInjector.injectMembers(fragment);
        }
    }

    /**
     * This builder serves one HomeEntryFragment injection. AndroidInjector.Builder.create calls
     * seedInstance and then build, so each injected fragment gets a fresh subcomponent with fresh
     * providers.
     */
    private final class HomeEntryFragmentSubcomponentBuilder extends HomeEntryFragmentSubcomponent.Builder {
        private HomeEntryFragment homeEntryFragment;

        @Override
        public HomeEntryFragmentSubcomponent build() {
            // A build without a seeded fragment fails here with IllegalStateException.
            // seedInstance already rejects null through checkNotNull, so a null fragment fails
            // earlier with a NullPointerException.
            if (homeEntryFragment == null) {
                throw new IllegalStateException(HomeEntryFragment.class.getCanonicalName() + " must be set");
            }
            return new HomeEntryFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final HomeEntryFragment fragment) {
            // A second call overwrites the fragment seeded before it, so the last call wins.
            this.homeEntryFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * This builder has the same contract as HomeEntryFragmentSubcomponentBuilder: build() fails
     * with IllegalStateException unless seedInstance was called first with a non-null fragment.
     */
    private final class HomeVideoFragmentSubcomponentBuilder extends HomeVideoFragmentSubcomponent.Builder {
        private HomeVideoFragment homeVideoFragment;

        @Override
        public HomeVideoFragmentSubcomponent build() {
            if (homeVideoFragment == null) {
                throw new IllegalStateException(HomeVideoFragment.class.getCanonicalName() + " must be set");
            }
            return new HomeVideoFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final HomeVideoFragment fragment) {
            this.homeVideoFragment = Preconditions.checkNotNull(fragment);
        }
    }


    /**
     * The providers of this subcomponent belong to this instance alone. Use cases with the same
     * names in other subcomponents are separate providers. Only praisePresenter and listFetch are
     * memoized here.
     */
    private final class AnswerDetailsSubcomponentImpl implements AnswerDetailsFragmentSubcomponent {
        private Provider<TextTripleUseCase> textTripleUseCase;

        private Provider<CommentPageUseCase> commentPageUseCase;

        private Provider<CommentRepliesUseCase> commentRepliesUseCase;

        private Provider<CommentDetailUseCase> commentDetailUseCase;

        private Provider<TextUseCase> textUseCase;

        private Provider<PagedCursorRequest> pagedCursorRequest;

        private Provider<IntStringRequest> intStringRequest;

        private Provider<FeedUseCase> feedUseCase;

        private Provider<PraisePresenter> praisePresenter;

        private Provider<CollectionsUseCase> collectionsUseCase;

        private Provider<CacheControlUseCase> cacheControlUseCase;

        private Provider<CollectProductsUseCase> collectProductsUseCase;

        private Provider<PairUseCase> pairUseCase;

        private Provider<LoginChecker> loginChecker;

        private MembersInjector<CollectionPresenter2> collectionPresenterMembersInjector;

        private Provider<CollectionPresenter2> collectionPresenter;

        private MembersInjector<GrowGrassPresenter> growGrassPresenterMembersInjector;

        private Provider<ProductQueryRequest> productQueryRequest;

        private Provider<PairQueryRequest> pairQueryRequest;

        private Provider<GrowGrassPresenter> growGrassPresenter;

        private Provider<PostCommentDataUseCase> postCommentDataUseCase;

        private Provider<ItemRequest> itemRequest;

        private MembersInjector<ImageUploadPresenter3> imageUploadPresenterMembersInjector;

        private Provider<ListFetch> listFetch;

        private Provider<ImageUploadPresenter3> imageUploadPresenter;

        private MembersInjector<AnswerDetailsPresenter> answerDetailsPresenterMembersInjector;

        private Provider<AnswerDetailsPresenter> answerDetailsPresenter;

        private AnswerDetailsSubcomponentImpl(AnswerDetailsFragmentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        /**
         * Each create call receives the current value of the fields passed to it. A provider
         * therefore has to be assigned before any later call that takes it; moving a line above
         * the assignment it depends on would pass null into that factory. Outer fields are read
         * the same way, so they must already be set when build() runs.
         */
        private void initialize(final AnswerDetailsFragmentBuilder builder) {

            // The argument order follows each factory's create signature and differs between
            // factories. Here the data source comes first, while in CommentPageUseCaseFactory it
            // comes last.
            this.textTripleUseCase =
                    TextTripleUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.qaDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.commentPageUseCase =
                    CommentPageUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.commentDataSource);

            this.commentRepliesUseCase =
                    CommentRepliesUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.commentDetailUseCase =
                    CommentDetailUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.textUseCase =
                    TextUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.qaDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.pagedCursorRequest =
                    PagedCursorRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.intStringRequest =
                    IntStringRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.feedUseCase =
                    FeedUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            // Wrapped in DoubleCheck, so every consumer in this subcomponent that asks
            // praisePresenter receives the same PraisePresenter. The providers around it that are
            // not wrapped add no caching here.
            this.praisePresenter =
                    DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCase));

            this.collectionsUseCase =
                    CollectionsUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.remoteDataSource);

            this.cacheControlUseCase =
                    CacheControlUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.remoteDataSource);

            this.collectProductsUseCase =
                    CollectProductsUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.remoteDataSource);

            this.pairUseCase =
                    PairUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.remoteDataSource);

            // This provider is built from the same three outer providers as the loginChecker in
            // MainMyCollectionsSubcomponentImpl, but it is a separate provider. The two
            // subcomponents share nothing through it.
            this.loginChecker =
                    LoginCheckerFactory.create(
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.activityInjectorProvider,
                            AppComponentImpl.this.deviceInfo);

            // This call takes all four collection use cases together with loginChecker, so each of
            // them must be assigned above this line.
            this.collectionPresenterMembersInjector =
                    CorePresenterMembersInjector.create(
                            this.collectionsUseCase,
                            this.cacheControlUseCase,
                            this.collectProductsUseCase,
                            this.pairUseCase,
                            AppComponentImpl.this.analytics,
                            this.loginChecker,
                            AppComponentImpl.this.deviceInfo);

            // This provider is not wrapped in DoubleCheck, so this subcomponent adds no caching.
            // growGrassPresenterMembersInjector and answerDetailsPresenterMembersInjector each
            // call get() on it separately.
            this.collectionPresenter = ReviewPresenterFactory.create(this.collectionPresenterMembersInjector);

            // This takes the unmemoized collectionPresenter, so GrowGrassPresenter receives
            // whatever that provider returns on its own get() call.
            this.growGrassPresenterMembersInjector =
                    GrowGrassPresenter_MembersInjector.create(this.collectionPresenter);

            this.productQueryRequest =
                    ProductQueryRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.dataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.pairQueryRequest =
                    PairQueryRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.dataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.growGrassPresenter =
                    GrowGrassPresenter_Factory.create(
                            this.growGrassPresenterMembersInjector,
                            this.productQueryRequest,
                            this.pairQueryRequest);

            this.postCommentDataUseCase =
                    PostCommentDataUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.itemRequest =
                    ItemRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.imageUploadPresenterMembersInjector =
                    PresenterMembersInjector2.create(
                            this.postCommentDataUseCase,
                            this.itemRequest);

            // This provider is memoized per subcomponent, so every get() hands the same ListFetch
            // to imageUploadPresenter. builder.answerModule is never null here, because build()
            // fills it in before it constructs this class.
            this.listFetch = DoubleCheck.provider(ServiceFactory.create(builder.answerModule,
                    AppComponentImpl.this.favoriteDataSource,
                    AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache));

            // This combines the members injector with the outer contextProvider and the memoized
            // listFetch. Presenters built from it therefore all see one ListFetch per
            // subcomponent.
            this.imageUploadPresenter =
                    ImageUploadPresenterFactory2.create(
                            this.imageUploadPresenterMembersInjector,
                            AppComponentImpl.this.contextProvider,
                            listFetch);

            // Every provider created above ends up here, either directly or inside another
            // provider. Removing any of them needs a matching change to this call and to the
            // create signature.
            this.answerDetailsPresenterMembersInjector =
                    AnswerDetailsPresenterMembersInjector.create(
                            this.textTripleUseCase,
                            this.commentPageUseCase,
                            this.commentRepliesUseCase,
                            this.commentDetailUseCase,
                            this.textUseCase,
                            this.pagedCursorRequest,
                            this.intStringRequest,
                            this.praisePresenter,
                            this.growGrassPresenter,
                            this.collectionPresenter,
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.shareManager,
                            this.imageUploadPresenter);

            this.answerDetailsPresenter =
                    AnswerDetailsPresenterFactory.create(this.answerDetailsPresenterMembersInjector);

            // The fragment's members come from the outer analytics, activityInjectorProvider and
            // analyticsTracker plus this subcomponent's presenter. The same three outer providers
            // lead every fragment injector in this class.
            this.answerDetailsMembersInjector =
                    AnswerDetailsFragmentMembersInjector.create(
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.activityInjectorProvider,
                            AppComponentImpl.this.analyticsTracker,
                            this.answerDetailsPresenter);

        }
        @Override
        public void inject(final AnswerDetailsFragment fragment) {
            answerDetailsMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<AnswerDetailsFragment> answerDetailsMembersInjector;

    }

    private final class AnswerDetailsFragmentBuilder extends AnswerDetailsFragmentSubcomponent.Builder {
        private ImgRepositoryModule answerModule;
        private AnswerDetailsFragment answerDetailsFragment;


        @Override
        public AnswerDetailsFragmentSubcomponent build() {
            // If no ImgRepositoryModule was supplied, a default one is created here. This
            // guarantees that initialize can read answerModule.
            if (answerModule == null) {
                this.answerModule = new ImgRepositoryModule();
            }
            // The fragment check runs after the module default, but a missing fragment still fails
            // the build with IllegalStateException.
            if (answerDetailsFragment == null) {
                throw new IllegalStateException(AnswerDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new AnswerDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final AnswerDetailsFragment fragment) {
            this.answerDetailsFragment = Preconditions.checkNotNull(fragment);
        }
    }


    /**
     * This subcomponent memoizes none of its providers, so every get() goes back to the factory.
     */
    private final class SkincareGuideSubcomponentImpl implements SkincareGuideListFragmentSubcomponent {
        private Provider<KeywordSearchRequest> keywordSearchRequest;

        private Provider<PagedCursorRequest> pagedCursorRequest;

        private Provider<IntStringRequest> intStringRequest;

        private Provider<FavoritePresenter> favoritePresenter;

        private MembersInjector<SkincareDetailPresenter> skincareDetailPresenterMembersInjector;

        private Provider<SkincareDetailPresenter> skincareDetailPresenter;

        private SkincareGuideSubcomponentImpl(SkincareGuideSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final SkincareGuideSubcomponentBuilder builder) {

            // searchDataSource is read from the outer component at this point, so it must be set
            // before this subcomponent is built.
            this.keywordSearchRequest =
                    KeywordSearchRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.searchDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.pagedCursorRequest =
                    PagedCursorRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.intStringRequest =
                    IntStringRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            // FavoritePresenterFactory takes its two request providers directly and has no members
            // injector argument, so both must be assigned above this line.
            this.favoritePresenter =
                    FavoritePresenterFactory.create(
                            this.pagedCursorRequest,
                            this.intStringRequest);

            // SkincareDetailPresenter's members come from keywordSearchRequest and
            // favoritePresenter, which are both assigned above.
            this.skincareDetailPresenterMembersInjector =
                    SkincareDetailPresenterMembersInjector.create(
                            this.keywordSearchRequest, this.favoritePresenter);

            this.skincareDetailPresenter =
                    SkincareDetailPresenterFactory.create(this.skincareDetailPresenterMembersInjector);

            this.skincareGuideListMembersInjector =
                    SkincareGuideListFragmentMembersInjector.create(
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.activityInjectorProvider,
                            AppComponentImpl.this.analyticsTracker,
                            this.skincareDetailPresenter);

        }
        @Override
        public void inject(final SkincareGuideListFragment fragment) {
            skincareGuideListMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<SkincareGuideListFragment> skincareGuideListMembersInjector;

    }

    private final class SkincareGuideSubcomponentBuilder extends SkincareGuideListFragmentSubcomponent.Builder {
        private SkincareGuideListFragment skincareGuideFragment;


        @Override
        public SkincareGuideListFragmentSubcomponent build() {
            if (skincareGuideFragment == null) {
                throw new IllegalStateException(SkincareGuideListFragment.class.getCanonicalName() + " must be set");
            }
            return new SkincareGuideSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final SkincareGuideListFragment fragment) {
            this.skincareGuideFragment = Preconditions.checkNotNull(fragment);
        }
    }



    /**
     * This subcomponent has four memoized providers: timedRequest, combinedHomeFollowRequest,
     * praisePresenter and listFetch. Each yields one object per subcomponent; the rest are not
     * cached here.
     */
    private final class HomeFollowSubcomponentImpl implements HomeFollowFragmentSubcomponent {
        private Provider<TimedRequest> timedRequest;

        private Provider<PagedCursorRequest> pagedCursorRequest;

        private Provider<IntStringRequest> intStringRequest;

        private Provider<FavoritePresenter> favoritePresenter;

        private Provider<CombinedHomeFollowRequest> combinedHomeFollowRequest;

        private Provider<TimedQueryRequest> timedQueryRequest;

        private Provider<FeedUseCase> feedUseCase;

        private Provider<PraisePresenter> praisePresenter;

        private Provider<PostCommentDataUseCase> postCommentDataUseCase;

        private Provider<ItemRequest> itemRequest;

        private MembersInjector<ImageUploadPresenter3> imageUploadPresenterMembersInjector;

        private Provider<ListFetch> listFetch;

        private Provider<ImageUploadPresenter3> imageUploadPresenter;

        private Provider<HomeFollowPresenter> homeFollowPresenter;

        private Provider<HomeFollowAdapter> homeFollowAdapter;

        private HomeFollowSubcomponentImpl(HomeFollowSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final HomeFollowSubcomponentBuilder builder) {

            // DoubleCheck memoizes this provider. The first get() builds the TimedRequest from
            // dataModule, and every later get() on this subcomponent returns that same object.
            // Each built subcomponent holds its own copy, so two HomeFollowFragment injections
            // never share it.
            this.timedRequest =
                    DoubleCheck.provider(FollowModuleTimedRequestFactory.create(
                            builder.dataModule, AppComponentImpl.this.categoryStore,
                            AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache));

            this.pagedCursorRequest =
                    PagedCursorRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.intStringRequest =
                    IntStringRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.favoritePresenter =
                    FavoritePresenterFactory.create(
                            this.pagedCursorRequest,
                            this.intStringRequest);

            // This provider is memoized like timedRequest and is built from the same dataModule
            // instance. As a result, both requests of one subcomponent come from a single
            // FollowModule.
            this.combinedHomeFollowRequest =
                    DoubleCheck.provider(FollowModuleCombinedHomeFollowRequestFactory.create(builder.dataModule, AppComponentImpl.this.categoryStore,
                            AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache));

            this.timedQueryRequest =
                    TimedQueryRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.questionsDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.feedUseCase =
                    FeedUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentDataSource,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            // Memoized, so the HomeFollowPresenter members and any other consumer of this provider
            // get the same PraisePresenter within one subcomponent.
            this.praisePresenter =
                    DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCase));

            this.postCommentDataUseCase =
                    PostCommentDataUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.itemRequest =
                    ItemRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.questionsDataSource);

            this.imageUploadPresenterMembersInjector =
                    PresenterMembersInjector2.create(
                            this.postCommentDataUseCase,
                            this.itemRequest);

            // This provider is memoized per subcomponent. commentModule is the ImgRepositoryModule
            // that the builder was given or created by default, so a module passed to the builder
            // decides how this ListFetch is made.
            this.listFetch = DoubleCheck.provider(ServiceFactory.create(builder.commentModule,
                    AppComponentImpl.this.favoriteDataSource,
                    AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache));

            this.imageUploadPresenter =
                    ImageUploadPresenterFactory2.create(
                            this.imageUploadPresenterMembersInjector,
                            AppComponentImpl.this.contextProvider,
                            listFetch);

            // feedUseCase, pagedCursorRequest and intStringRequest are passed here and are also
            // used above to build praisePresenter and favoritePresenter. Their assignments must
            // stay before all three uses.
            this.homeFollowPresenterMembers =
                    HomeFollowPresenterMembersInjector.create(
                            this.timedRequest,
                            favoritePresenter, combinedHomeFollowRequest,
                            this.timedQueryRequest,
                            feedUseCase,
                            this.pagedCursorRequest,
                            intStringRequest, praisePresenter,
                            imageUploadPresenter, AppComponentImpl.this.analytics);

            this.homeFollowPresenter = HomeFollowPresenterFactory.create(this.homeFollowPresenterMembers);

            // The adapter has its own members injector, which needs only the outer
            // activityInjectorProvider.
            this.homeFollowAdapterMembers =
                    HomeFollowAdapterMembersInjector.create(AppComponentImpl.this.activityInjectorProvider);

            this.homeFollowAdapter = HomeFollowAdapterFactory.create(this.homeFollowAdapterMembers);

            // The fragment receives the presenter and adapter providers of this subcomponent plus
            // deviceInfo from the outer component.
            this.homeFollowMembersInjector = HomeFollowFragmentMembersInjector.create(
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.activityInjectorProvider,
                            AppComponentImpl.this.analyticsTracker,
                    this.homeFollowPresenter,
                    this.homeFollowAdapter,
                    AppComponentImpl.this.deviceInfo);

        }

        @Override
        public void inject(final HomeFollowFragment fragment) {
            homeFollowMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<HomeFollowAdapter> homeFollowAdapterMembers;
        private MembersInjector<HomeFollowFragment> homeFollowMembersInjector;

        private MembersInjector<HomeFollowPresenter> homeFollowPresenterMembers;

    }

    /**
     * This builder has two module slots, and build() fills each one in with a default when it is
     * unset. dataModule feeds timedRequest and combinedHomeFollowRequest, and commentModule feeds
     * listFetch.
     */
    private final class HomeFollowSubcomponentBuilder extends HomeFollowFragmentSubcomponent.Builder {
        private FollowModule dataModule;
        private ImgRepositoryModule commentModule;
        private HomeFollowFragment homeFollowFragment;


        @Override
        public HomeFollowFragmentSubcomponent build() {
            // The defaults are created on every build, so two subcomponents built without explicit
            // modules get separate FollowModule and ImgRepositoryModule instances.
            if (dataModule == null) {
                this.dataModule = new FollowModule();
            }
            if (commentModule == null) {
                this.commentModule = new ImgRepositoryModule();
            }
            if (homeFollowFragment == null) {
                throw new IllegalStateException(HomeFollowFragment.class.getCanonicalName() + " must be set");
            }
            return new HomeFollowSubcomponentImpl(this);
        }


        @Override
        public void seedInstance(final HomeFollowFragment fragment) {
            this.homeFollowFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * This subcomponent memoizes none of its providers.
     */
    private final class ArticleCollectionSubcomponentImpl implements ArticleCollectionFragmentSubcomponent {
        private Provider<PageRequest> pageRequest;

        private Provider<CollectionPresenter3> collectionPresenter;

        private Provider<CountRequest> countRequest;

        private ArticleCollectionSubcomponentImpl(ArticleCollectionFragmentSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final ArticleCollectionFragmentSubcomponentBuilder builder) {

            // categoryStore comes first here but last in CountRequestFactory.create below,
            // following each factory's signature.
            this.pageRequest =
                    PageRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.categoryStore,
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache);

            this.collectionPresenter3Members =
                    CollectionPresenterMembersInjector2.create(
                            this.pageRequest, AppComponentImpl.this.contextProvider);

            // collectionPresenter3Members is declared at the bottom of the class but assigned just
            // above, so this line has to stay after it.
            this.collectionPresenter = CollectionPresenterFactory2.create(this.collectionPresenter3Members);

            this.countRequest =
                    CountRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.categoryStore);

            this.articleCollectionMembersInjector = ArticleCollectionFragmentMembersInjector.create(
                    AppComponentImpl.this.analytics,
                    AppComponentImpl.this.activityInjectorProvider,
                    AppComponentImpl.this.analyticsTracker, this.collectionPresenter, this.countRequest);

        }

        @Override
        public void inject(final ArticleCollectionFragment fragment) {
            articleCollectionMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<ArticleCollectionFragment> articleCollectionMembersInjector;

        private MembersInjector<CollectionPresenter3> collectionPresenter3Members;

    }

    private final class ArticleCollectionFragmentSubcomponentBuilder extends ArticleCollectionFragmentSubcomponent.Builder {
        private ArticleCollectionFragment articleCollectionFragment;


        @Override
        public ArticleCollectionFragmentSubcomponent build() {
            if (articleCollectionFragment == null) {
                throw new IllegalStateException(ArticleCollectionFragment.class.getCanonicalName() + " must be set");
            }
            return new ArticleCollectionSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final ArticleCollectionFragment fragment) {
            this.articleCollectionFragment = Preconditions.checkNotNull(fragment);
        }
    }


    /**
     * cacheControlUseCase and loginChecker are built here again from the same outer providers as
     * in AnswerDetailsSubcomponentImpl. They are independent of those providers.
     */
    private final class MainMyCollectionsSubcomponentImpl implements MainMyCollectionsFragmentSubcomponent {
        private Provider<KeywordUseCase> keywordUseCase;

        private Provider<CacheControlUseCase> cacheControlUseCase;

        private MembersInjector<CollectionsPresenter> collectionsPresenterMembersInjector;

        private Provider<CollectionsPresenter> collectionsPresenter;

        private Provider<LoginChecker> loginChecker;

        private MainMyCollectionsSubcomponentImpl(MainMyCollectionsSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final MainMyCollectionsSubcomponentBuilder builder) {

            this.keywordUseCase =
                    KeywordUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.remoteDataSource);

            this.cacheControlUseCase =
                    CacheControlUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.apiService,
                            AppComponentImpl.this.apiCache,
                            AppComponentImpl.this.remoteDataSource);

            // The outer analytics comes first and the two use cases follow, and both use cases
            // must be assigned above this line.
            this.collectionsPresenterMembersInjector = CollectionsPresenterMembersInjector.create(
                    AppComponentImpl.this.analytics, this.keywordUseCase, this.cacheControlUseCase);

            this.collectionsPresenter = CollectionsPresenterFactory.create(this.collectionsPresenterMembersInjector);

            this.loginChecker =
                    LoginCheckerFactory.create(
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.activityInjectorProvider,
                            AppComponentImpl.this.deviceInfo);

            this.myCollectionsMembersInjector =
                    MainMyCollectionsFragmentMembersInjector.create(
                            AppComponentImpl.this.analytics,
                            AppComponentImpl.this.activityInjectorProvider,
                            AppComponentImpl.this.analyticsTracker, this.collectionsPresenter, this.loginChecker, AppComponentImpl.this.deviceInfo);

        }
        @Override
        public void inject(final MainMyCollectionsFragment fragment) {
            myCollectionsMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<MainMyCollectionsFragment> myCollectionsMembersInjector;

    }

    /**
     * This builder has the same seeding contract: seedInstance rejects null, and build() throws
     * IllegalStateException when no fragment was seeded.
     */
    private final class MainMyCollectionsSubcomponentBuilder extends MainMyCollectionsFragmentSubcomponent.Builder {
        private MainMyCollectionsFragment myCollectionsFragment;


        @Override
        public MainMyCollectionsFragmentSubcomponent build() {
            if (myCollectionsFragment == null) {
                throw new IllegalStateException(MainMyCollectionsFragment.class.getCanonicalName() + " must be set");
            }
            return new MainMyCollectionsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MainMyCollectionsFragment fragment) {
            this.myCollectionsFragment = Preconditions.checkNotNull(fragment);
        }
    }

}
