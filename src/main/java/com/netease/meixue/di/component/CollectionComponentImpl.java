/*
 * Builds a dependency graph for the main, collection and home-follow screens out of services
 * exposed by an AppComponent plus four module objects, then fills the injectable fields of
 * activities and fragments from that graph. A Builder gathers the parent component and modules,
 * build() fills in default modules and calls the private constructor, and initialize() wires every
 * provider and members injector once, in dependency order. The nested Provider classes read one
 * service from the AppComponent on each get() and throw if it returns null. Providers wrapped in
 * DoubleCheck keep one instance per component instance, and taskExecutorProvider and
 * schedulerProvider are shared by most request and use-case factories.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.FollowModuleTimedRequestFactory;
import android.content.Context;
import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.activity.MainActivity_MembersInjector;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.adapter.HomeFollowAdapterFactory;
import com.netease.meixue.adapter.HomeFollowAdapterMembersInjector;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.AppSettingUseCaseFactory;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.interactor.home.CountRequestFactory;
import com.netease.meixue.data.interactor.home.PageRequest;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.interactor.home.TimedRequest;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.DetailRequestFactory;
import com.netease.meixue.data.rx.repo.ItemRequest;
import com.netease.meixue.data.rx.repo.ItemRequestFactory;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequestFactory;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;
import com.netease.meixue.data.rx.video.MultiQueryUseCaseFactory;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProductSearchFactory;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.ProvideCombinedHomeFollowRequestFactory;
import com.netease.meixue.di.data.ProvideIntStringRequestFactory;
import com.netease.meixue.di.data.NoParamUseCaseFactory;
import com.netease.meixue.di.data.ProvidePageRequestFactory;
import com.netease.meixue.di.data.ProvidePagedCursorRequestFactory;
import com.netease.meixue.di.data.ProvidePostCommentDataUseCaseFactory;
import com.netease.meixue.di.data.ProvideResourceRequestFactory;
import com.netease.meixue.di.data.ProvideTimedQueryRequestFactory;
import com.netease.meixue.di.data.ProvideTimedRequestFactory;
import com.netease.meixue.di.data.ProvideItemRequestFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CollectionPresenter3;
import com.netease.meixue.presenter.CollectionPresenterFactory2;
import com.netease.meixue.presenter.CollectionPresenterMembersInjector2;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.FavoritePresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenter;
import com.netease.meixue.presenter.HomeFollowPresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenterMembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.MainPresenter;
import com.netease.meixue.presenter.MainPresenter_Factory;
import com.netease.meixue.presenter.MainPresenter_MembersInjector;
import com.netease.meixue.presenter.MyCollectionNotePresenter;
import com.netease.meixue.presenter.MyCollectionNotePresenterFactory;
import com.netease.meixue.presenter.MyCollectionNotePresenterInjector;
import com.netease.meixue.presenter.MyCollectionPresenter;
import com.netease.meixue.presenter.MyCollectionPresenterFactory;
import com.netease.meixue.presenter.MyCollectionPresenterInjector;
import com.netease.meixue.presenter.MyCollectionRepoPresenter;
import com.netease.meixue.presenter.MyCollectionRepoPresenterFactory;
import com.netease.meixue.presenter.MyCollectionRepoPresenterInjector;
import com.netease.meixue.presenter.MyCollectionVideoPresenter;
import com.netease.meixue.presenter.MyCollectionVideoPresenterFactory;
import com.netease.meixue.presenter.MyCollectionVideoPresenterInjector;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.presenter.RepoPresenterFactory;
import com.netease.meixue.presenter.RepoPresenterMembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.activity.MyCollectionActivityMembersInjector;
import com.netease.meixue.view.fragment.HomePersonalMyRepoFragment;
import com.netease.meixue.view.fragment.HomePersonalMyRepoMembersInjector;
import com.netease.meixue.view.fragment.MyCollectionNoteFragment;
import com.netease.meixue.view.fragment.MyCollectionNoteFragmentMembersInjector;
import com.netease.meixue.view.fragment.MyCollectionRepoFragment;
import com.netease.meixue.view.fragment.MyCollectionRepoFragmentMembersInjector;
import com.netease.meixue.view.fragment.MyCollectionVideoFragment;
import com.netease.meixue.view.fragment.MyCollectionVideoFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MyCollectionComponent, and its inject methods are the only way outside code reaches
 * the graph. Each inject call hands the target to a members injector prepared in initialize(), so
 * two injections from the same component share any DoubleCheck-cached objects, while objects from
 * unwrapped providers come from their factory again each time.
 */
public final class CollectionComponentImpl implements MyCollectionComponent {
  /**
   * Fields ending in Provider hold either a nested class that reads from the AppComponent or a
   * module or class factory. Fields ending in MembersInjector hold objects that set fields on an
   * existing instance. All are assigned exactly once in initialize() and only read afterwards.
   */
  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<LoginInterceptor> loginInterceptorProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Wrapped in DoubleCheck in initialize(), so the first get() creates the ResourceRequest and
   * later calls on this component return that same instance.
   */
  private Provider<ResourceRequest> resourceRequestProvider;

  private Provider<AppService> appServiceProvider;

  private Provider<AppSettingUseCase> appSettingUseCaseProvider;

  /**
   * Receives the resource request and app-setting providers. MainPresenter_Factory uses it to fill
   * fields on each presenter it builds, before mainPresenterProvider hands the presenter out.
   */
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<RepoService> repoServiceProvider;

  private Provider<MediaQueryRequest> mediaQueryRequestProvider;

  private Provider<ItemRequest> itemRequestProvider;

  private Provider<NoteService> noteServiceProvider;

  private Provider<ReplyPageFetch> replyPageFetchProvider;

  private Provider<DetailRequest> detailRequestProvider;

  private MembersInjector<RepoPresenter> repoPresenterMembersInjector;

  private Provider<RepoPresenter> repoPresenterProvider;

  /**
   * Assigned in initialize() like the others, but none of the inject methods below reads it.
   */
  private MembersInjector<HomePersonalMyRepoFragment> homePersonalMyRepoMembersInjector;

  private Provider<NoParamUseCase> noParamUseCaseProvider;

  private MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector;

  private Provider<MyCollectionPresenter> myCollectionPresenterProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  private MembersInjector<MyCollectionRepoPresenter> myCollectionRepoPresenterMembersInjector;

  private Provider<MyCollectionRepoPresenter> myCollectionRepoPresenterProvider;

  private MembersInjector<MyCollectionRepoFragment> myCollectionRepoFragmentMembersInjector;

  private Provider<ProductSearchFetch> productSearchFetchProvider;

  private MembersInjector<MyCollectionNotePresenter> myCollectionNotePresenterMembersInjector;

  private Provider<MyCollectionNotePresenter> myCollectionNotePresenterProvider;

  private MembersInjector<MyCollectionNoteFragment> myCollectionNoteFragmentMembersInjector;

  private Provider<VideoService> videoServiceProvider;

  private Provider<MultiQueryUseCase> multiQueryUseCaseProvider;

  private MembersInjector<MyCollectionVideoPresenter> myCollectionVideoPresenterMembersInjector;

  private Provider<MyCollectionVideoPresenter> myCollectionVideoPresenterProvider;

  private MembersInjector<MyCollectionVideoFragment> myCollectionVideoFragmentMembersInjector;

  private Provider<HomeService> homeServiceProvider;

  private Provider<TimedRequest> timedRequestProvider;

  private Provider<PagedCursorRequest> pagedCursorRequestProvider;

  private Provider<IntStringRequest> intStringRequestProvider;

  private Provider<FavoritePresenter> favoritePresenterProvider;

  private Provider<CombinedHomeFollowRequest> combinedHomeFollowRequestProvider;

  private Provider<TimedQueryRequest> timedQueryRequestProvider;

  private Provider<CommentService> commentServiceProvider;

  private Provider<FeedUseCase> feedUseCaseProvider;

  private Provider<PraisePresenter> praisePresenterProvider;

  private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;

  /**
   * Holds the ItemRequest type from the data.request package, which differs from the rx.repo
   * ItemRequest held in itemRequestProvider. The fully qualified name keeps the two types apart,
   * since only one of them can be imported.
   */
  private Provider<com.netease.meixue.data.request.ItemRequest> itemRequestProvider2;

  private MembersInjector<ImageUploadPresenter3> imageUploadPresenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<ListFetch> listFetchProvider;

  private Provider<ImageUploadPresenter3> imageUploadPresenterProvider;

  private MembersInjector<HomeFollowPresenter> homeFollowPresenterMembersInjector;

  private Provider<HomeFollowPresenter> homeFollowPresenterProvider;

  private MembersInjector<HomeFollowAdapter> homeFollowAdapterMembersInjector;

  private Provider<HomeFollowAdapter> homeFollowAdapterProvider;

  private MembersInjector<HomeFollowFragment> homeFollowFragmentMembersInjector;

  private Provider<PageRequest> pageRequestProvider;

  private MembersInjector<CollectionPresenter3> collectionPresenterMembersInjector;

  private Provider<CollectionPresenter3> collectionPresenterProvider;

  private Provider<CountRequest> countRequestProvider;

  private MembersInjector<ArticleCollectionFragment> articleCollectionFragmentMembersInjector;

  /**
   * Private, so Builder.build() is the only way to create a component, and build() has already
   * checked that appComponent is set and filled in any missing modules.
   */
  private CollectionComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder. The caller must set an AppComponent before build(); the modules
   * are optional.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call and each provider constructor reads the current value of
   * the fields passed to it. A field read before its own assignment would be passed as null. For
   * example, resourceRequestProvider must be assigned before mainPresenterMembersInjector, and
   * that injector before mainPresenterProvider. No object is built during this method; it only
   * links providers, and the real objects appear when get() or injectMembers runs.
   */
  private void initialize(final Builder builder) {  
    // Each nested provider keeps only the AppComponent reference, so the service is looked up from
    // the parent component again on each get() rather than at this point.
    this.activityNavigatorProvider = new ProvideAuthFactory(builder.appComponent);
    this.accountManagerProvider = new ProvideAppFactory(builder.appComponent);
    this.loginInterceptorProvider = new ProvideSessionFactory(builder.appComponent);
    this.userServiceProvider = new ProvideUserPrefsFactory(builder.appComponent);
    this.taskExecutorProvider = new ProvideRemoteStoreFactory(builder.appComponent);
    this.schedulerProvider = new ProvideNetworkCacheFactory(builder.appComponent);
    // Module-backed factories take the module instance from the builder, which build() guarantees
    // is non-null, plus the three shared providers. DoubleCheck then caches the result for the
    // life of this component.
    this.resourceRequestProvider = DoubleCheck.provider(ProvideResourceRequestFactory.create(builder.networkModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.appServiceProvider = new ProvideMessageStoreFactory(builder.appComponent);
    // The no-op members injector means AppSettingUseCase gets nothing beyond its constructor
    // arguments. Not wrapped in DoubleCheck, so each MainPresenter injection asks the factory
    // again.
    this.appSettingUseCaseProvider = AppSettingUseCaseFactory.create(MembersInjectors.<AppSettingUseCase>noOp(), taskExecutorProvider, schedulerProvider, appServiceProvider);
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create(resourceRequestProvider, appSettingUseCaseProvider);
    // Not wrapped in DoubleCheck: the graph itself keeps no MainPresenter, and each get() goes to
    // MainPresenter_Factory, which runs mainPresenterMembersInjector on its result.
    this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
    this.rxBusProvider = new ProvideSettingsFactory(builder.appComponent);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.appComponent);
    // Takes six providers. The injector calls their get() when injectMembers runs on a
    // MainActivity, which is when the AppComponent lookups and MainPresenter construction actually
    // happen.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(activityNavigatorProvider, accountManagerProvider, loginInterceptorProvider, mainPresenterProvider, rxBusProvider, sharedPreferencesProvider);
    this.repoServiceProvider = new ProvidePreferencesFactory(builder.appComponent);
    // mediaQueryRequest and itemRequest both draw on the same repoServiceProvider, so they see
    // whatever RepoService the AppComponent returns at each lookup.
    this.mediaQueryRequestProvider = MediaQueryRequestFactory.create(MembersInjectors.<MediaQueryRequest>noOp(), repoServiceProvider, taskExecutorProvider, schedulerProvider);
    this.itemRequestProvider = ItemRequestFactory.create(MembersInjectors.<ItemRequest>noOp(), repoServiceProvider, taskExecutorProvider, schedulerProvider);
    this.noteServiceProvider = new ProvideConfigFactory(builder.appComponent);
    this.replyPageFetchProvider = ReplyPageFetchFactory.create(MembersInjectors.<ReplyPageFetch>noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);
    // The parameter order here differs from the neighbouring factories: scheduler-related
    // providers come first and repoServiceProvider last. The argument order must match
    // DetailRequestFactory.create, not the order used by other factories.
    this.detailRequestProvider = DetailRequestFactory.create(MembersInjectors.<DetailRequest>noOp(), taskExecutorProvider, schedulerProvider, repoServiceProvider);
    this.repoPresenterMembersInjector = RepoPresenterMembersInjector.create(mediaQueryRequestProvider, itemRequestProvider, replyPageFetchProvider, detailRequestProvider);
    this.repoPresenterProvider = RepoPresenterFactory.create(repoPresenterMembersInjector);
    this.homePersonalMyRepoMembersInjector = HomePersonalMyRepoMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, repoPresenterProvider, sharedPreferencesProvider, rxBusProvider);
    // Built from builder.appModule, a FollowModule, which build() defaults when none was set.
    this.noParamUseCaseProvider = DoubleCheck.provider(NoParamUseCaseFactory.create(builder.appModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.myCollectionPresenterMembersInjector = MyCollectionPresenterInjector.create(noParamUseCaseProvider);
    // DoubleCheck on the presenter means the MyCollectionActivity instances injected by this
    // component share one MyCollectionPresenter: for two injectMyCollectionActivity calls on the
    // same component, the second gets the same presenter object as the first.
    this.myCollectionPresenterProvider = DoubleCheck.provider(MyCollectionPresenterFactory.createFactory(myCollectionPresenterMembersInjector));
    this.myCollectionActivityMembersInjector = MyCollectionActivityMembersInjector.create(activityNavigatorProvider, accountManagerProvider, loginInterceptorProvider, myCollectionPresenterProvider);
    this.myCollectionRepoPresenterMembersInjector = MyCollectionRepoPresenterInjector.create(mediaQueryRequestProvider, replyPageFetchProvider);
    this.myCollectionRepoPresenterProvider = DoubleCheck.provider(MyCollectionRepoPresenterFactory.createFactory(myCollectionRepoPresenterMembersInjector));
    this.myCollectionRepoFragmentMembersInjector = MyCollectionRepoFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, myCollectionRepoPresenterProvider);
    // Uses builder.productRepositoryModule, which Builder has no setter for, so it is always the
    // default instance created in build().
    this.productSearchFetchProvider = DoubleCheck.provider(ProductSearchFactory.create(builder.productRepositoryModule, noteServiceProvider, taskExecutorProvider, schedulerProvider));
    this.myCollectionNotePresenterMembersInjector = MyCollectionNotePresenterInjector.create(productSearchFetchProvider, replyPageFetchProvider);
    // Unlike the repo and video presenters, this one is not wrapped in DoubleCheck, so each
    // MyCollectionNoteFragment injection asks the factory again.
    this.myCollectionNotePresenterProvider = MyCollectionNotePresenterFactory.createFactory(myCollectionNotePresenterMembersInjector);
    this.myCollectionNoteFragmentMembersInjector = MyCollectionNoteFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, myCollectionNotePresenterProvider);
    this.videoServiceProvider = new ProvideCollectionCacheFactory(builder.appComponent);
    this.multiQueryUseCaseProvider = MultiQueryUseCaseFactory.create(MembersInjectors.<MultiQueryUseCase>noOp(), videoServiceProvider, taskExecutorProvider, schedulerProvider);
    // The video presenter's injector also takes accountManagerProvider, beside the query and
    // reply-page providers that the repo and note presenters use.
    this.myCollectionVideoPresenterMembersInjector = MyCollectionVideoPresenterInjector.create(accountManagerProvider, multiQueryUseCaseProvider, replyPageFetchProvider);
    this.myCollectionVideoPresenterProvider = DoubleCheck.provider(MyCollectionVideoPresenterFactory.createFactory(myCollectionVideoPresenterMembersInjector));
    this.myCollectionVideoFragmentMembersInjector = MyCollectionVideoFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, myCollectionVideoPresenterProvider);
    this.homeServiceProvider = new ProvideUserLocalStoreFactory(builder.appComponent);
    // The TimedRequest comes from the FollowModule with the HomeService from the AppComponent, and
    // DoubleCheck keeps one instance per component.
    this.timedRequestProvider = DoubleCheck.provider(FollowModuleTimedRequestFactory.create(builder.appModule, homeServiceProvider, taskExecutorProvider, schedulerProvider));
    this.pagedCursorRequestProvider = DoubleCheck.provider(ProvidePagedCursorRequestFactory.create(builder.networkModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.intStringRequestProvider = DoubleCheck.provider(ProvideIntStringRequestFactory.create(builder.networkModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // FavoritePresenterFactory gets the two cached request providers directly, with no members
    // injector and no DoubleCheck.
    this.favoritePresenterProvider = FavoritePresenterFactory.create(pagedCursorRequestProvider, intStringRequestProvider);
    this.combinedHomeFollowRequestProvider = DoubleCheck.provider(ProvideCombinedHomeFollowRequestFactory.create(builder.appModule, homeServiceProvider, taskExecutorProvider, schedulerProvider));
    this.timedQueryRequestProvider = DoubleCheck.provider(ProvideTimedQueryRequestFactory.create(builder.networkModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.commentServiceProvider = new ProvideUserStatisticsFactory(builder.appComponent);
    this.feedUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.<FeedUseCase>noOp(), commentServiceProvider, taskExecutorProvider, schedulerProvider);
    // The praise presenter is cached, but the FeedUseCase provider it receives is not, so only the
    // presenter's own instance is shared.
    this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.<PraisePresenter>noOp(), feedUseCaseProvider));
    this.postCommentDataUseCaseProvider = DoubleCheck.provider(ProvidePostCommentDataUseCaseFactory.create(builder.networkModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.itemRequestProvider2 = DoubleCheck.provider(ProvideItemRequestFactory.create(builder.networkModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // This injector is built before contextProvider and listFetchProvider because it needs only
    // the two cached request providers. The presenter factory on the later line needs all three.
    this.imageUploadPresenterMembersInjector = PresenterMembersInjector2.create(postCommentDataUseCaseProvider, itemRequestProvider2);
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.imageServiceProvider = new ProvideUserRepositoryFactory(builder.appComponent);
    // Uses builder.imgRepositoryModule, which, like productRepositoryModule, can only be the
    // default set in build().
    this.listFetchProvider = DoubleCheck.provider(ServiceFactory.create(builder.imgRepositoryModule, imageServiceProvider, taskExecutorProvider, schedulerProvider));
    this.imageUploadPresenterProvider = ImageUploadPresenterFactory2.create(imageUploadPresenterMembersInjector, contextProvider, listFetchProvider);
    // The home-follow presenter pulls in ten providers, covering timed, paged, comment-feed,
    // praise and image-upload requests plus the account manager. All of them must already be
    // assigned above this line.
    this.homeFollowPresenterMembersInjector = HomeFollowPresenterMembersInjector.create(timedRequestProvider, favoritePresenterProvider, combinedHomeFollowRequestProvider, timedQueryRequestProvider, feedUseCaseProvider, pagedCursorRequestProvider, intStringRequestProvider, praisePresenterProvider, imageUploadPresenterProvider, accountManagerProvider);
    this.homeFollowPresenterProvider = HomeFollowPresenterFactory.create(homeFollowPresenterMembersInjector);
    this.homeFollowAdapterMembersInjector = HomeFollowAdapterMembersInjector.create(activityNavigatorProvider);
    this.homeFollowAdapterProvider = HomeFollowAdapterFactory.create(homeFollowAdapterMembersInjector);
    this.homeFollowFragmentMembersInjector = HomeFollowFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, homeFollowPresenterProvider, homeFollowAdapterProvider, rxBusProvider);
    // Argument order is executor, scheduler, then homeServiceProvider, matching
    // ProvidePageRequestFactory.create rather than the module factories above it.
    this.pageRequestProvider = DoubleCheck.provider(ProvidePageRequestFactory.create(builder.appModule, taskExecutorProvider, schedulerProvider, homeServiceProvider));
    this.collectionPresenterMembersInjector = CollectionPresenterMembersInjector2.create(pageRequestProvider, contextProvider);
    this.collectionPresenterProvider = CollectionPresenterFactory2.create(collectionPresenterMembersInjector);
    // CountRequest is not cached: each ArticleCollectionFragment injection gets its value from the
    // factory through the no-op injector.
    this.countRequestProvider = CountRequestFactory.create(MembersInjectors.<CountRequest>noOp(), taskExecutorProvider, schedulerProvider, homeServiceProvider);
    this.articleCollectionFragmentMembersInjector = ArticleCollectionFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, collectionPresenterProvider, countRequestProvider);
  }

  /**
   * Fills the MainActivity's fields from the graph. Lookups into the AppComponent and presenter
   * creation happen during this call.
   */
  @Override
  public void inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
  }


  /**
   * Sets the MyCollectionActivity's fields. The presenter it receives is the DoubleCheck-cached
   * one shared by the injections from this component.
   */
  @Override
  public void injectMyCollectionActivity(MyCollectionActivity activity) {  
    myCollectionActivityMembersInjector.injectMembers(activity);
  }


  /**
   * Sets the repo fragment's fields, including the cached MyCollectionRepoPresenter.
   */
  @Override
  public void injectMyCollectionRepoFragment(MyCollectionRepoFragment fragment) {  
    myCollectionRepoFragmentMembersInjector.injectMembers(fragment);
  }


  /**
   * An overload of inject for MyCollectionNoteFragment. Each call obtains a presenter from the
   * factory, because that provider is not cached.
   */
  @Override
  public void inject(MyCollectionNoteFragment fragment) {  
    myCollectionNoteFragmentMembersInjector.injectMembers(fragment);
  }


  /**
   * Sets the video fragment's fields, including the cached MyCollectionVideoPresenter.
   */
  @Override
  public void injectMyCollectionVideoFragment(MyCollectionVideoFragment fragment) {  
    myCollectionVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the parent component and modules before build(). Setters return this for chaining and
   * reject null through Preconditions.checkNotNull, so a field can only be null if its setter was
   * never called.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if this is still null. It is also the only
     * input to the nested provider classes.
     */
    private AppComponent appComponent;

    /**
     * The FollowModule used by the timed, combined-follow, no-param and page request factories. It
     * keeps the field name appModule.
     */
    private FollowModule appModule;

    private ProductRepositoryModule productRepositoryModule;

    private ImgRepositoryModule imgRepositoryModule;

    /**
     * DataModule2 backs the resource, paged-cursor, int-string, timed-query, post-comment and item
     * request factories.
     */
    private DataModule2 networkModule;
    /**
     * Private, so instances come only from CollectionComponentImpl.builder().
     */
    private Builder() {  
    }
    /**
     * Delegates to appComponent(), so it has the same null check and return value. Either setter
     * may be used, and a later call replaces an earlier one.
     */
    public Builder applicationComponent(AppComponent appComponent) {
        return appComponent(appComponent);
    }


    /**
     * Fills in defaults for the four modules before checking appComponent. A missing AppComponent
     * still fails, because the modules can be created with no arguments while the parent component
     * cannot.
     */
    public MyCollectionComponent build() {  
      // Defaults are created only when no module was set, so a module passed through a setter is
      // kept as given.
      if (networkModule == null) {
      this.networkModule = new DataModule2();
      }
      if (appModule == null) {
      this.appModule = new FollowModule();
      }
      if (productRepositoryModule == null) {
      this.productRepositoryModule = new ProductRepositoryModule();
      }
      if (imgRepositoryModule == null) {
      this.imgRepositoryModule = new ImgRepositoryModule();
      }
      // The message is built from the class's canonical name plus " must be set". A builder whose
      // setters were never called reaches this line and throws after the defaults above are
      // assigned.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException from checkNotNull here, rather than failing
     * later in build().
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Replaces the default FollowModule that build() would otherwise create.
     */
    public Builder followModule(FollowModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default DataModule2 used by the network-backed request factories.
     */
    public Builder dataModule2(DataModule2 networkModule) {  
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  /**
   * Adapts appComponent.activityNavigator() to the Provider interface. This class and the ones
   * after it differ only in which AppComponent method they call and which type they return.
   */
  private static class ProvideAuthFactory implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    ProvideAuthFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {  
      // Calls the AppComponent on every get() with no caching. If the component returns null,
      // checkNotNull throws NullPointerException with the given message instead of handing null to
      // an injector.
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideAppFactory implements Provider<AccountManager> {
    private final AppComponent appComponent;

    ProvideAppFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {  
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideSessionFactory implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    ProvideSessionFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {  
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideUserPrefsFactory implements Provider<UserService> {
    private final AppComponent appComponent;

    ProvideUserPrefsFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {  
      return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRemoteStoreFactory implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    ProvideRemoteStoreFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {  
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideNetworkCacheFactory implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    ProvideNetworkCacheFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {  
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideMessageStoreFactory implements Provider<AppService> {
    private final AppComponent appComponent;

    ProvideMessageStoreFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public AppService get() {  
      return Preconditions.checkNotNull(appComponent.appService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideSettingsFactory implements Provider<RxBus> {
    private final AppComponent appComponent;

    ProvideSettingsFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {  
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SharedPreferences from appComponent.localSettings(), and the result goes to the
   * MainActivity and HomePersonalMyRepoFragment injectors.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {  
      // Same null rule as the other providers: a null from localSettings() fails here, during
      // injection.
      return Preconditions.checkNotNull(appComponent.localSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvidePreferencesFactory implements Provider<RepoService> {
    private final AppComponent appComponent;

    ProvidePreferencesFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public RepoService get() {  
      return Preconditions.checkNotNull(appComponent.repoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideConfigFactory implements Provider<NoteService> {
    private final AppComponent appComponent;

    ProvideConfigFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public NoteService get() {  
      return Preconditions.checkNotNull(appComponent.noteService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideCollectionCacheFactory implements Provider<VideoService> {
    private final AppComponent appComponent;

    ProvideCollectionCacheFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public VideoService get() {  
      return Preconditions.checkNotNull(appComponent.videoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideUserLocalStoreFactory implements Provider<HomeService> {
    private final AppComponent appComponent;

    ProvideUserLocalStoreFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public HomeService get() {  
      return Preconditions.checkNotNull(appComponent.homeService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideUserStatisticsFactory implements Provider<CommentService> {
    private final AppComponent appComponent;

    ProvideUserStatisticsFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public CommentService get() {  
      return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context that the image-upload and collection presenters receive, taken from
   * appComponent.context() on each get().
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

  /**
   * Supplies the ImageService that feeds the DoubleCheck-cached ListFetch. Because the ListFetch
   * is cached, this lookup runs at most once for that path per component, even though this
   * provider does not cache.
   */
  private static class ProvideUserRepositoryFactory implements Provider<ImageService> {
    private final AppComponent appComponent;

    ProvideUserRepositoryFactory(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ImageService get() {  
      return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
