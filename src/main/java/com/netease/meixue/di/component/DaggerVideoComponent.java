/*
 * Implements VideoComponent with Dagger's runtime helpers. The Builder collects an AppComponent
 * and two modules, and the private constructor runs initialize once to link a graph of Provider
 * and MembersInjector objects. The leaf dependencies (services, the task executor, the
 * SchedulerProvider, the navigator, the account manager) come from the AppComponent through the
 * small nested Provider classes. Use cases and presenters are built from those leaves, and the
 * presenters feed the activity members injectors. Each inject method only passes its activity to
 * the matching members injector, which asks the providers for values at that moment.
 */
package com.netease.meixue.di.component;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.activity.VideosActivity;
import com.netease.meixue.activity.VideosActivity_MembersInjector;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CacheControlUseCaseFactory;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCaseFactory;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCaseFactory;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.PairUseCaseFactory;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentPageUseCaseFactory;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCaseFactory;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.interactor.home.CountRequestFactory;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.api2.VideoService;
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
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.SettingsRequestFactory;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.g.share.ShareResultRequestFactory;
import com.netease.meixue.data.query.PageRequest;
import com.netease.meixue.data.query.PageRequestFactory;
import com.netease.meixue.data.rx.video.KeywordOnlyUseCase;
import com.netease.meixue.data.rx.video.KeywordQueryUseCase;
import com.netease.meixue.data.rx.video.ListQueryUseCase;
import com.netease.meixue.data.rx.video.RangeQueryUseCase;
import com.netease.meixue.di.data.CollectUseCaseFactory;
import com.netease.meixue.di.data.CommentUseCaseFactory;
import com.netease.meixue.di.data.FollowUseCaseFactory;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ReportUseCaseFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.UseCaseModule2;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.presenter.AnswerHolder;
import com.netease.meixue.presenter.AnswerHolderFactory;
import com.netease.meixue.presenter.AnswerPresenterMembersInjector;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CorePresenterMembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.ReviewPresenterFactory;
import com.netease.meixue.presenter.VideoDetailPresenter;
import com.netease.meixue.presenter.VideoDetailPresenterFactory;
import com.netease.meixue.presenter.VideoDetailPresenterMembersInjector;
import com.netease.meixue.presenter.VideoPlayerPresenter;
import com.netease.meixue.presenter.VideoPlayerPresenterFactory;
import com.netease.meixue.presenter.VideoPlayerPresenterMembersInjector;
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
import com.netease.meixue.view.activity.AllVideosActivity;
import com.netease.meixue.view.activity.AllVideosActivityInjector;
import com.netease.meixue.view.activity.VideoDetailsActivity;
import com.netease.meixue.view.activity.VideoDetailsActivityInjector;
import com.netease.meixue.view.activity.VideoFullscreenActivity;
import com.netease.meixue.view.activity.VideoFullscreenActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned inside initialize rather than in the constructor body, which is
 * why none can be final; after construction they are only read.
 */
public final class DaggerVideoComponent implements VideoComponent {
  /**
   * Supplies the AppComponent's Context; only the image upload presenter factory receives it.
   */
  private Provider<Context> contextProvider;

  /**
   * Provider of the AppComponent's ActivityNavigator; the login checker gets it as its second
   * argument and each activity injector as its first.
   */
  private Provider<ActivityNavigator> appContextHolder;

  /**
   * Provider of the AccountManager, shared by the login checker, the core presenter injector, the
   * video detail presenter injector and all four activity injectors.
   */
  private Provider<AccountManager> appProvider;

  /**
   * Provider of the LoginInterceptor; read only by the four activity injectors, always as their
   * third argument.
   */
  private Provider<LoginInterceptor> userSettingsProvider;

  /**
   * Read by the video detail presenter injector and the video player presenter injector.
   */
  private Provider<LivePlayerManager> livePlayerManagerProvider;

  private Provider<NoteService> noteServiceProvider;

  /**
   * Together with videoRepository, passed into nearly every use-case and request factory, so those
   * objects share the executor the AppComponent exposes.
   */
  private Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Holds the SchedulerProvider from the AppComponent, not a repository; it is the scheduler
   * argument of the use-case factories.
   */
  private Provider<SchedulerProvider> videoRepository;

  private Provider<SearchPageFetch> searchPageFetchProvider;

  private Provider<ReplyPageFetch> replyPageFetchProvider;

  private Provider<FavorPresenter> favorPresenterProvider;

  private Provider<CommentService> commentServiceProvider;

  private Provider<FeedUseCase> feedUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so one PraisePresenter is shared by everything injected through this
   * component.
   */
  private Provider<PraisePresenter> praisePresenterProvider;

  private Provider<CollectionService> collectionServiceProvider;

  private Provider<CollectionsUseCase> collectionsUseCaseProvider;

  private Provider<CacheControlUseCase> cacheControlUseCaseProvider;

  private Provider<CollectProductsUseCase> collectProductsUseCaseProvider;

  private Provider<PairUseCase> pairUseCaseProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<LoginChecker> loginCheckerProvider;

  /**
   * Injects the collection presenter's members from the four collection use cases, the account
   * manager, the login checker and the bus.
   */
  private MembersInjector<CollectionPresenter2> collectionPresenterMembersInjector;

  /**
   * Shared by the grow-grass presenter injector and the video detail presenter injector, so both
   * receive CollectionPresenter2 instances from the same provider.
   */
  private Provider<CollectionPresenter2> collectionPresenterProvider;

  private MembersInjector<GrowGrassPresenter> growGrassPresenterMembersInjector;

  private Provider<ProductService> productServiceProvider;

  private Provider<ProductQueryRequest> productQueryRequestProvider;

  private Provider<PairQueryRequest> pairQueryRequestProvider;

  private Provider<GrowGrassPresenter> growGrassPresenterProvider;

  private Provider<ShareManager> shareManagerProvider;

  private Provider<VideoService> videoServiceProvider;

  /**
   * Cached per component through DoubleCheck, like the other module-backed use cases below.
   */
  private Provider<KeywordQueryUseCase> keywordQueryUseCaseProvider;

  private Provider<CommentPageUseCase> commentPageUseCaseProvider;

  private Provider<CommentRepliesUseCase> commentRepliesUseCaseProvider;

  private Provider<ListQueryUseCase> listQueryUseCaseProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<PagedCursorRequest> pagedCursorRequestProvider;

  private Provider<IntStringRequest> intStringRequestProvider;

  private Provider<KeywordOnlyUseCase> keywordOnlyUseCaseProvider;

  private Provider<ShareService> shareServiceProvider;

  private Provider<ShareResultRequest> shareResultRequestProvider;

  private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;

  private Provider<ItemRequest> itemRequestProvider;

  private MembersInjector<ImageUploadPresenter3> imageUploadPresenterMembersInjector;

  private Provider<ImageService> imageServiceProvider;

  /**
   * Cached per component; built from ImgRepositoryModule rather than from a factory class.
   */
  private Provider<ListFetch> listFetchProvider;

  private Provider<ImageUploadPresenter3> imageUploadPresenterProvider;

  private MembersInjector<VideoDetailPresenter> videoDetailMembersInjector;

  /**
   * Provider of VideoDetailPresenter objects used by the VideoDetailsActivity injector.
   */
  private Provider<VideoDetailPresenter> videoDetailPresenterFactory;

  private MembersInjector<VideoDetailsActivity> videoDetailsInjector;

  private MembersInjector<VideoPlayerPresenter> videoPlayerMembersInjector;

  private Provider<VideoPlayerPresenter> videoPlayerPresenterProvider;

  private MembersInjector<VideoFullscreenActivity> videoFullscreenInjector;

  private Provider<RangeQueryUseCase> rangeQueryUseCaseProvider;

  private MembersInjector<AnswerHolder> answerHolderMembersInjector;

  /**
   * Despite the field name, it supplies AnswerHolder objects; the AllVideosActivity injector
   * receives it.
   */
  private Provider<AnswerHolder> fullscreenPresenterFactory;

  private MembersInjector<AllVideosActivity> allVideosInjector;

  private Provider<HomeService> homeServiceProvider;

  private Provider<CountRequest> countRequestProvider;

  private Provider<TagService> tagServiceProvider;

  private Provider<PageRequest> pageRequestProvider;

  private MembersInjector<VideosActivity> videosInjector;

  /**
   * Reached only through Builder.build, which has already filled in the modules and checked that
   * an AppComponent is present.
   */
  private DaggerVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires every provider and members injector, each after the ones it depends on.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The leaf providers wrap only the AppComponent, so their order among themselves is free, but
    // each must be assigned before any factory receives it, because Java passes the field's
    // current value and an unassigned field would be passed as null.
    this.appContextHolder = new NavigatorProvider(builder.appComponent);
    this.appProvider = new AccountManagerProvider(builder.appComponent);
    this.userSettingsProvider = new LoginInterceptorProvider(builder.appComponent);
    this.livePlayerManagerProvider = new LivePlayerManagerProvider(builder.appComponent);
    this.noteServiceProvider = new NoteServiceProvider(builder.appComponent);
    this.taskExecutorProvider = new TaskExecutorProvider(builder.appComponent);
    this.videoRepository = new SchedulerProviderProvider(builder.appComponent);
    // MembersInjectors.noOp() means no member injection runs on the created object. The service,
    // executor and scheduler providers follow in the order this factory's create expects.
    this.searchPageFetchProvider =
        SearchPageFetchFactory.create(
            MembersInjectors.noOp(),
            (Provider) noteServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    this.replyPageFetchProvider =
        ReplyPageFetchFactory.create(
            MembersInjectors.noOp(),
            (Provider) noteServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    // FavorPresenter receives the two fetch providers themselves, not instances, so it draws from
    // them whenever it is created.
    this.favorPresenterProvider =
        FavorPresenter_Factory.create(
            MembersInjectors.noOp(),
            (Provider) searchPageFetchProvider,
            (Provider) replyPageFetchProvider);
    this.commentServiceProvider = new CommentServiceProvider(builder.appComponent);
    this.feedUseCaseProvider =
        FeedUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) commentServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    // DoubleCheck makes the first get() create the PraisePresenter and every later get() return
    // that same object for the life of this component. The other presenters built here are not
    // wrapped this way.
    this.praisePresenterProvider =
        DoubleCheck.provider(
            PraisePresenter_Factory.create(
                MembersInjectors.noOp(),
                (Provider) feedUseCaseProvider));
    this.collectionServiceProvider = new CollectionServiceProvider(builder.appComponent);
    // The four collection use cases take the executor, the scheduler and the service in that
    // order, while the fetches above put the service first. With raw Provider casts a swapped
    // argument still compiles and fails only at run time.
    this.collectionsUseCaseProvider =
        CollectionsUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) collectionServiceProvider);
    this.cacheControlUseCaseProvider =
        CacheControlUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) collectionServiceProvider);
    this.collectProductsUseCaseProvider =
        CollectProductsUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) collectionServiceProvider);
    this.pairUseCaseProvider =
        PairUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) collectionServiceProvider);
    this.rxBusProvider = new RxBusProvider(builder.appComponent);
    // The login checker combines the account manager, the navigator and the bus; only the
    // collection presenter injector consumes it.
    this.loginCheckerProvider =
        LoginCheckerFactory.create(
            (Provider) appProvider,
            (Provider) appContextHolder,
            (Provider) rxBusProvider);
    this.collectionPresenterMembersInjector =
        CorePresenterMembersInjector.create(
            (Provider) collectionsUseCaseProvider,
            (Provider) cacheControlUseCaseProvider,
            (Provider) collectProductsUseCaseProvider,
            (Provider) pairUseCaseProvider,
            (Provider) appProvider,
            (Provider) loginCheckerProvider,
            (Provider) rxBusProvider);
    // The injector assigned just above must already be set here, otherwise null would be captured
    // in its place.
    this.collectionPresenterProvider =
        ReviewPresenterFactory.create(
            (MembersInjector) collectionPresenterMembersInjector);
    // GrowGrassPresenter's members come from the collection presenter provider, so this must
    // follow the line above.
    this.growGrassPresenterMembersInjector =
        GrowGrassPresenter_MembersInjector.create(
            (Provider) collectionPresenterProvider);
    this.productServiceProvider = new ProductServiceProvider(builder.appComponent);
    this.productQueryRequestProvider =
        ProductQueryRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) productServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    this.pairQueryRequestProvider =
        PairQueryRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) productServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    // Combines the grow-grass members injector with the product query and pair query request
    // providers.
    this.growGrassPresenterProvider =
        GrowGrassPresenter_Factory.create(
            (MembersInjector) growGrassPresenterMembersInjector,
            (Provider) productQueryRequestProvider,
            (Provider) pairQueryRequestProvider);
    this.shareManagerProvider = new SocialProvider(builder.appComponent);
    this.videoServiceProvider = new VideoServiceProvider(builder.appComponent);
    // Module-backed bindings receive the Builder's UseCaseModule2 instance and typed providers
    // directly, without raw casts. For example, if useCaseModule2 was never called, this uses the
    // default module that build created.
    this.keywordQueryUseCaseProvider =
        DoubleCheck.provider(
            CommentUseCaseFactory.create(
                builder.useCaseModule,
                videoServiceProvider,
                taskExecutorProvider,
                videoRepository));
    this.commentPageUseCaseProvider =
        CommentPageUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) commentServiceProvider);
    this.commentRepliesUseCaseProvider =
        CommentRepliesUseCaseFactory.create(
            MembersInjectors.noOp(),
            (Provider) commentServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    // Same module and provider arguments as the keyword query binding above; DoubleCheck keeps a
    // single ListQueryUseCase.
    this.listQueryUseCaseProvider =
        DoubleCheck.provider(
            CollectUseCaseFactory.create(
                builder.useCaseModule,
                videoServiceProvider,
                taskExecutorProvider,
                videoRepository));
    this.userServiceProvider = new UserServiceProvider(builder.appComponent);
    // Request objects built on UserService take the executor and scheduler first and the service
    // last.
    this.pagedCursorRequestProvider =
        PagedCursorRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) userServiceProvider);
    this.intStringRequestProvider =
        IntStringRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) userServiceProvider);
    // A third DoubleCheck-cached binding from the same UseCaseModule2 instance.
    this.keywordOnlyUseCaseProvider =
        DoubleCheck.provider(
            ReportUseCaseFactory.create(
                builder.useCaseModule,
                videoServiceProvider,
                taskExecutorProvider,
                videoRepository));
    this.shareServiceProvider = new ShareServiceProvider(builder.appComponent);
    this.shareResultRequestProvider =
        ShareResultRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) shareServiceProvider,
            (Provider) taskExecutorProvider,
            (Provider) videoRepository);
    // The SettingsRequestFactory output fills the PostCommentDataUseCase field; together with the
    // item request it becomes the members of ImageUploadPresenter3.
    this.postCommentDataUseCaseProvider =
        SettingsRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) userServiceProvider);
    this.itemRequestProvider =
        ItemRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) userServiceProvider);
    this.imageUploadPresenterMembersInjector =
        PresenterMembersInjector2.create(
            (Provider) postCommentDataUseCaseProvider,
            (Provider) itemRequestProvider);
    // Created at this point because nothing before the image upload presenter factory needs a
    // Context.
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.imageServiceProvider = new ImageServiceProvider(builder.appComponent);
    // Uses the Builder's ImgRepositoryModule; the result is cached, so every image upload
    // presenter shares one ListFetch.
    this.listFetchProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                builder.imgRepositoryModule,
                imageServiceProvider,
                taskExecutorProvider,
                videoRepository));
    // Each image upload presenter is injected by the members injector above and built with the
    // Context and the cached ListFetch.
    this.imageUploadPresenterProvider =
        ImageUploadPresenterFactory2
            .create(
                (MembersInjector) imageUploadPresenterMembersInjector,
                (Provider) contextProvider,
                (Provider) listFetchProvider);
    // Sixteen providers are passed by position, and their order must match
    // VideoDetailPresenterMembersInjector.create. Because of the raw casts, a mismatch is not
    // caught at compile time.
    this.videoDetailMembersInjector =
        VideoDetailPresenterMembersInjector.create(
            (Provider) livePlayerManagerProvider,
            (Provider) appProvider,
            (Provider) favorPresenterProvider,
            (Provider) praisePresenterProvider,
            (Provider) growGrassPresenterProvider,
            (Provider) collectionPresenterProvider,
            (Provider) shareManagerProvider,
            (Provider) keywordQueryUseCaseProvider,
            (Provider) commentPageUseCaseProvider,
            (Provider) commentRepliesUseCaseProvider,
            (Provider) listQueryUseCaseProvider,
            (Provider) pagedCursorRequestProvider,
            (Provider) intStringRequestProvider,
            (Provider) keywordOnlyUseCaseProvider,
            (Provider) shareResultRequestProvider,
            (Provider) imageUploadPresenterProvider);
    this.videoDetailPresenterFactory =
        VideoDetailPresenterFactory.create((MembersInjector) videoDetailMembersInjector);
    // The same first three providers as every activity injector here, then the presenter provider
    // specific to this screen.
    this.videoDetailsInjector =
        VideoDetailsActivityInjector
            .create(
                (Provider) appContextHolder,
                (Provider) appProvider,
                (Provider) userSettingsProvider,
                (Provider) videoDetailPresenterFactory);
    // The video player presenter only gets the LivePlayerManager injected into it.
    this.videoPlayerMembersInjector =
        VideoPlayerPresenterMembersInjector.create((Provider) livePlayerManagerProvider);
    this.videoPlayerPresenterProvider =
        VideoPlayerPresenterFactory.create((MembersInjector) videoPlayerMembersInjector);
    this.videoFullscreenInjector =
        VideoFullscreenActivityInjector
            .create(
                (Provider) appContextHolder,
                (Provider) appProvider,
                (Provider) userSettingsProvider,
                (Provider) videoPlayerPresenterProvider);
    // Fourth module-backed use case, also cached per component and consumed only by the
    // AnswerHolder injector.
    this.rangeQueryUseCaseProvider =
        DoubleCheck.provider(
            FollowUseCaseFactory.create(
                builder.useCaseModule,
                videoServiceProvider,
                taskExecutorProvider,
                videoRepository));
    this.answerHolderMembersInjector =
        AnswerPresenterMembersInjector.create((Provider) rangeQueryUseCaseProvider);
    this.fullscreenPresenterFactory =
        AnswerHolderFactory.create((MembersInjector) answerHolderMembersInjector);
    // AllVideosActivity receives the AnswerHolder provider where the other activities receive
    // their presenter provider.
    this.allVideosInjector =
        AllVideosActivityInjector
            .create(
                (Provider) appContextHolder,
                (Provider) appProvider,
                (Provider) userSettingsProvider,
                (Provider) fullscreenPresenterFactory);
    // The home and tag services feed only the count and page requests, which in turn go only to
    // the VideosActivity injector.
    this.homeServiceProvider = new HomeServiceProvider(builder.appComponent);
    this.countRequestProvider =
        CountRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) homeServiceProvider);
    this.tagServiceProvider = new TagServiceProvider(builder.appComponent);
    this.pageRequestProvider =
        PageRequestFactory.create(
            MembersInjectors.noOp(),
            (Provider) taskExecutorProvider,
            (Provider) videoRepository,
            (Provider) tagServiceProvider);
    // Five providers: the three shared by every activity injector, then the count and page
    // requests.
    this.videosInjector =
        VideosActivity_MembersInjector.create(
            (Provider) appContextHolder,
            (Provider) appProvider,
            (Provider) userSettingsProvider,
            (Provider) countRequestProvider,
            (Provider) pageRequestProvider);
  }

  /**
   * Presenter providers are asked for objects at this moment; DoubleCheck-backed ones return the
   * instance created on their first use.
   */
  @Override
  public void inject(VideoDetailsActivity videoDetailsActivity) {
    videoDetailsInjector.injectMembers(videoDetailsActivity);
  }

  /**
   * Injects the navigator, the account manager, the interceptor and a VideoPlayerPresenter
   * provider into the fullscreen activity.
   */
  @Override
  public void inject(VideoFullscreenActivity videoFullscreenActivity) {
    videoFullscreenInjector.injectMembers(videoFullscreenActivity);
  }

  /**
   * Uses the injector that carries the AnswerHolder provider.
   */
  @Override
  public void inject(AllVideosActivity allVideosActivity) {
    allVideosInjector.injectMembers(allVideosActivity);
  }

  /**
   * Gathers what initialize reads: two modules, which get defaults, and the AppComponent, which is
   * required.
   */
  public static final class Builder {
    /**
     * Stays null until useCaseModule2 is called or build creates a default.
     */
    private UseCaseModule2 useCaseModule;

    /**
     * No setter for this module exists here, so build always creates a new ImgRepositoryModule.
     */
    private ImgRepositoryModule imgRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Delegates to applicationComponent, so it also rejects null with a NullPointerException.
     */
    public Builder initialize(AppComponent appComponent) {
        return applicationComponent(appComponent);
    }

    /**
     * Example: builder().applicationComponent(app).build() gets a fresh UseCaseModule2 and
     * ImgRepositoryModule, while builder().build() throws IllegalStateException with
     * AppComponent's canonical name followed by " must be set".
     */
    public VideoComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule2();
      }
      if (imgRepositoryModule == null) {
        this.imgRepositoryModule = new ImgRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoComponent(this);
    }

    /**
     * Rejects null at once, so a missing module fails here rather than inside initialize.
     */
    public Builder useCaseModule2(UseCaseModule2 useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder applicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Each provider below hands out one dependency exposed by the app component.
  private static class NavigatorProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {
      // A null from the AppComponent fails here with a NullPointerException carrying this message,
      // instead of surfacing later inside a consumer.
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountManagerProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    AccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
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

  private static class LivePlayerManagerProvider implements Provider<LivePlayerManager> {
    private final AppComponent appComponent;

    LivePlayerManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LivePlayerManager get() {
      return Preconditions.checkNotNull(appComponent.livePlayerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NoteServiceProvider implements Provider<NoteService> {
    private final AppComponent appComponent;

    NoteServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NoteService get() {
      return Preconditions.checkNotNull(appComponent.noteService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskExecutorProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    TaskExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the videoRepository field; each get() asks the AppComponent for its SchedulerProvider.
   */
  private static class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    SchedulerProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommentServiceProvider implements Provider<CommentService> {
    private final AppComponent appComponent;

    CommentServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommentService get() {
      return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionServiceProvider implements Provider<CollectionService> {
    private final AppComponent appComponent;

    CollectionServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CollectionService get() {
      return Preconditions.checkNotNull(appComponent.collectionService(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ProductServiceProvider implements Provider<ProductService> {
    private final AppComponent appComponent;

    ProductServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductService get() {
      return Preconditions.checkNotNull(appComponent.productService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's socialShareManager(), which is the ShareManager passed to the video
   * detail presenter injector.
   */
  private static class SocialProvider implements Provider<ShareManager> {
    private final AppComponent appComponent;

    SocialProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShareManager get() {
      return Preconditions.checkNotNull(appComponent.socialShareManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VideoServiceProvider implements Provider<VideoService> {
    private final AppComponent appComponent;

    VideoServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VideoService get() {
      return Preconditions.checkNotNull(appComponent.videoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserServiceProvider implements Provider<UserService> {
    private final AppComponent appComponent;

    UserServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ShareServiceProvider implements Provider<ShareService> {
    private final AppComponent appComponent;

    ShareServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShareService get() {
      return Preconditions.checkNotNull(appComponent.shareService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the image upload presenter factory uses this Context provider.
   */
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

  private static class ImageServiceProvider implements Provider<ImageService> {
    private final AppComponent appComponent;

    ImageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageService get() {
      return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HomeServiceProvider implements Provider<HomeService> {
    private final AppComponent appComponent;

    HomeServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeService get() {
      return Preconditions.checkNotNull(appComponent.homeService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TagServiceProvider implements Provider<TagService> {
    private final AppComponent appComponent;

    TagServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TagService get() {
      return Preconditions.checkNotNull(appComponent.tagService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
