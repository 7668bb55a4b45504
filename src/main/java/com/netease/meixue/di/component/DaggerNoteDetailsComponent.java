/*
 * Builds the dependency graph for the note details screens. Builder collects the parent
 * AppComponent and four modules, and build() fills in default modules and rejects a missing
 * parent. The private constructor then runs initialize() once, which wires every provider up
 * front. After that, each inject method only hands its target to a prebuilt members injector,
 * which asks those providers for objects. Parent bridges call the parent again on every get(),
 * while providers wrapped in DoubleCheck cache their first result for as long as this component
 * instance lives.
 */
package com.netease.meixue.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.ImageCandidateAdapter;
import com.netease.meixue.adapter.ImageCandidateAdapter_Factory;
import com.netease.meixue.adapter.NoteListAdapter;
import com.netease.meixue.adapter.NoteListAdapterFactory;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.banner.BannerUseCase;
import com.netease.meixue.data.comment.CommentListUseCase;
import com.netease.meixue.data.comment.CommentListUseCaseFactory;
import com.netease.meixue.data.comment.CommentListUseCaseMembersInjector;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.note.CommentFetch;
import com.netease.meixue.data.g.note.CommentFetchFactory;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.KeywordFetch;
import com.netease.meixue.data.g.note.NoteDetailFetch;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.g.note.NoteIdsUseCase;
import com.netease.meixue.data.g.note.NoteIdsUseCaseFactory;
import com.netease.meixue.data.g.note.NotePageUseCase;
import com.netease.meixue.data.g.note.NotePageUseCaseFactory;
import com.netease.meixue.data.g.note.RangeFetch;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.g.note.SearchPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetchFactory;
import com.netease.meixue.data.g.search.SearchTagUseCase;
import com.netease.meixue.data.g.search.SearchTagUseCaseFactory;
import com.netease.meixue.data.query.SearchRequest;
import com.netease.meixue.data.query.SearchRequestFactory;
import com.netease.meixue.data.query.SearchRequestMembersInjector;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.PostCommentDataUseCaseFactory;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.PairQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductSearchRequest;
import com.netease.meixue.data.request.product.ProductSearchRequestFactory;
import com.netease.meixue.data.request.product.ProductSearchRequestMembersInjector;
import com.netease.meixue.data.request.product.StringPairRequest;
import com.netease.meixue.data.request.product.StringPairRequestFactory;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.CacheModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.KeywordFactory;
import com.netease.meixue.di.data.NoteDetailFactory;
import com.netease.meixue.di.data.NoteRepositoryFactory;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.ProvideCacheControlUseCaseFactory;
import com.netease.meixue.di.data.ProvideCacheFactory;
import com.netease.meixue.di.data.ProvidePairUseCaseFactory;
import com.netease.meixue.di.data.RangeFactory;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectProductsUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectionsUseCaseFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.epoxy.controllers.NoteDetailsController;
import com.netease.meixue.epoxy.controllers.NoteDetailsControllerFactory;
import com.netease.meixue.epoxy.controllers.NoteDetailsControllerMembersInjector;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.mapper.BrandSummaryMapperFactory;
import com.netease.meixue.mapper.ImageMapperFactory;
import com.netease.meixue.mapper.NoteMapper;
import com.netease.meixue.mapper.NoteMapperFactory;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapperFactory;
import com.netease.meixue.mapper.SkuNoteMapper_Factory;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.mapper.TagMapper_Factory;
import com.netease.meixue.mapper.UserMapper_Factory;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.ClickManagerFactory;
import com.netease.meixue.presenter.ClickManagerMembersInjector;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CorePresenterMembersInjector;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.FavoritePresenterFactory;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.NotePublishPresenter;
import com.netease.meixue.presenter.NotePublishPresenterFactory;
import com.netease.meixue.presenter.NotePublishPresenterMembersInjector;
import com.netease.meixue.presenter.NoteSharePresenter;
import com.netease.meixue.presenter.NoteSharePresenterFactory;
import com.netease.meixue.presenter.NoteSharePresenter_MembersInjector;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.ReviewPresenterFactory;
import com.netease.meixue.presenter.TagListPresenter2;
import com.netease.meixue.presenter.TagListPresenterFactory2;
import com.netease.meixue.presenter.TagListPresenter_MembersInjector;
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
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.activity.NoteDetailsActivityMembersInjector;
import com.netease.meixue.view.dialogfragment.holder.NotePurchaseWayHolder;
import com.netease.meixue.view.dialogfragment.holder.NotePurchaseWayHolder_MembersInjector;
import com.netease.meixue.view.fragment.EditNoteFragment;
import com.netease.meixue.view.fragment.EditNoteFragmentInjector;
import com.netease.meixue.view.fragment.NoteDetailsFragment;
import com.netease.meixue.view.fragment.NoteDetailsFragmentMembersInjector;
import com.netease.meixue.view.fragment.RecommendNotesFragment;
import com.netease.meixue.view.fragment.RecommendNotesFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Note details component (note screen, its fragments and the note editor). Everything shared comes
 * from the parent AppComponent; the note requests come from productRepositoryModule, the
 * collection use cases from repositoryModule, the currency use case from cacheModule and the
 * image upload request from imgRepositoryModule. The per-component requests are scoped, the
 * presenters and adapters are created anew for every injection.
 */
public final class DaggerNoteDetailsComponent implements NoteDetailsComponent {
  /**
   * Bridges to the parent AppComponent, one per parent method used here. Each is an anonymous
   * Factory whose get() calls the matching parent method again and turns a null result into a
   * NullPointerException.
   */
  private Provider<ActivityNavigator> activityNavigatorProvider;
  private Provider<AccountManager> accountManagerProvider;
  private Provider<LoginInterceptor> loginInterceptorProvider;
  private Provider<SharedPreferences> localSettingsProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<Context> contextProvider;
  private Provider<ShareManager> shareManagerProvider;
  private Provider<TaskExecutor> taskExecutorProvider;
  private Provider<SchedulerProvider> schedulerProvider;
  private Provider<NoteService> noteServiceProvider;
  private Provider<CommentService> commentServiceProvider;
  private Provider<UserService> userServiceProvider;
  private Provider<ProductService> productServiceProvider;
  private Provider<CollectionService> collectionServiceProvider;
  private Provider<ImageService> imageServiceProvider;
  private Provider<CurrencyService> currencyServiceProvider;
  private Provider<HomeService> homeServiceProvider;
  private Provider<SearchService> searchServiceProvider;

  /**
   * Providers and injector for NoteDetailsActivity; the injector is assigned last, after the
   * providers it captures.
   */
  private Provider<NoteIdsUseCase> noteIdsUseCaseProvider;
  private Provider<TagListPresenter2> tagListPresenterProvider;
  private MembersInjector<NoteDetailsActivity> noteDetailsActivityMembersInjector;

  /**
   * Providers behind NoteDetailsFragment: the four collection use cases and the range fetch are
   * cached per component, and the rest are plain factories.
   */
  private Provider<CollectionsUseCase> collectionsUseCaseProvider;
  private Provider<CacheControlUseCase> cacheControlUseCaseProvider;
  private Provider<CollectProductsUseCase> collectProductsUseCaseProvider;
  private Provider<PairUseCase> pairUseCaseProvider;
  private Provider<LoginChecker> loginCheckerProvider;
  private Provider<CollectionPresenter2> collectionPresenterProvider;
  private Provider<NoteDetailFetch> noteDetailFetchProvider;
  private Provider<CommentListUseCase> commentListUseCaseProvider;
  private Provider<PagedCursorRequest> pagedCursorRequestProvider;
  private Provider<IntStringRequest> intStringRequestProvider;
  private Provider<FavoritePresenter> favoritePresenterProvider;
  private Provider<ProductQueryRequest> productQueryRequestProvider;
  private Provider<PairQueryRequest> pairQueryRequestProvider;
  private Provider<GrowGrassPresenter> growGrassPresenterProvider;
  private Provider<RangeFetch> rangeFetchProvider;
  private Provider<ImageUploadPresenter3> imageUploadPresenterProvider;
  private Provider<NoteSharePresenter> noteSharePresenterProvider;
  private Provider<NoteDetailsController> noteDetailsControllerProvider;
  private Provider<FavorPresenter> favorPresenterProvider;
  private Provider<PraisePresenter> praisePresenterProvider;
  private Provider<ClickManager> clickManagerProvider;
  private MembersInjector<NoteDetailsFragment> noteDetailsFragmentMembersInjector;

  /**
   * RecommendNotesFragment: a note page use case and a list adapter, neither of them cached here.
   */
  private Provider<NotePageUseCase> notePageUseCaseProvider;
  private Provider<NoteListAdapter> noteListAdapterProvider;
  private MembersInjector<RecommendNotesFragment> recommendNotesFragmentMembersInjector;

  /**
   * EditNoteFragment graph: the note fetch, keyword fetch and banner use case are cached, while
   * the mappers, comment fetch and search requests are not.
   */
  private Provider<TagMapper> tagMapperProvider;
  private Provider<ProductMapper> productMapperProvider;
  private Provider<NoteFetch> noteFetchProvider;
  private Provider<KeywordFetch> keywordFetchProvider;
  private Provider<BannerUseCase> bannerUseCaseProvider;
  private Provider<CommentFetch> commentFetchProvider;
  private Provider<ProductSearchRequest> productSearchRequestProvider;
  private Provider<SearchRequest> searchRequestProvider;
  private Provider<StringPairRequest> stringPairRequestProvider;
  private Provider<NotePublishPresenter> notePublishPresenterProvider;
  private Provider<ImageCandidateAdapter> imageCandidateAdapterProvider;
  private Provider<NoteMapper> noteMapperProvider;
  private MembersInjector<EditNoteFragment> editNoteFragmentMembersInjector;

  /**
   * NotePurchaseWayHolder: a tag search use case that is not cached here.
   */
  private Provider<SearchTagUseCase> searchTagUseCaseProvider;
  private MembersInjector<NotePurchaseWayHolder> notePurchaseWayHolderMembersInjector;

  /**
   * This is reachable only through Builder.build(), which has already checked the parent; the
   * assert runs only when assertions are enabled.
   */
  private DaggerNoteDetailsComponent(Builder builder) {
    assert builder != null;
    // initialize runs once per component, so every DoubleCheck cache it creates lives exactly as
    // long as this instance.
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that capture them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every bridge below captures this local, so the bridges keep using this parent for the life
    // of the component, whatever happens to the builder afterwards.
    final AppComponent appComponent = builder.appComponent;
    // Nothing is cached here: two get() calls mean two activityNavigator() calls on the parent,
    // and whether those return the same object depends on the parent's scoping.
    this.activityNavigatorProvider = new Factory<ActivityNavigator>() {
      @Override
      public ActivityNavigator get() {
        // checkNotNull throws NullPointerException with this message if the parent returns null,
        // instead of passing null on to a constructor or injector.
        return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountManagerProvider = new Factory<AccountManager>() {
      @Override
      public AccountManager get() {
        return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginInterceptorProvider = new Factory<LoginInterceptor>() {
      @Override
      public LoginInterceptor get() {
        return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.localSettingsProvider = new Factory<SharedPreferences>() {
      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNull(appComponent.localSettings(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxBusProvider = new Factory<RxBus>() {
      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Of everything wired in this component, only ImageUploadPresenter3's factory takes the
    // context.
    this.contextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The parent exposes this as socialShareManager(); only the NoteSharePresenter injector uses
    // it.
    this.shareManagerProvider = new Factory<ShareManager>() {
      @Override
      public ShareManager get() {
        return Preconditions.checkNotNull(appComponent.socialShareManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each use case, fetch and request factory below takes both this bridge and the scheduler
    // bridge.
    this.taskExecutorProvider = new Factory<TaskExecutor>() {
      @Override
      public TaskExecutor get() {
        return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new Factory<SchedulerProvider>() {
      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.noteServiceProvider = new Factory<NoteService>() {
      @Override
      public NoteService get() {
        return Preconditions.checkNotNull(appComponent.noteService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.commentServiceProvider = new Factory<CommentService>() {
      @Override
      public CommentService get() {
        return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userServiceProvider = new Factory<UserService>() {
      @Override
      public UserService get() {
        return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.productServiceProvider = new Factory<ProductService>() {
      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(appComponent.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // collectionService reaches only the four use cases built from repositoryModule.
    this.collectionServiceProvider = new Factory<CollectionService>() {
      @Override
      public CollectionService get() {
        return Preconditions.checkNotNull(appComponent.collectionService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imageServiceProvider = new Factory<ImageService>() {
      @Override
      public ImageService get() {
        return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // currencyService reaches only the banner use case built through cacheModule.
    this.currencyServiceProvider = new Factory<CurrencyService>() {
      @Override
      public CurrencyService get() {
        return Preconditions.checkNotNull(appComponent.currencyService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // homeService is used only by the RecommendNotesFragment page use case, and searchService,
    // below, only by the purchase way holder's tag search.
    this.homeServiceProvider = new Factory<HomeService>() {
      @Override
      public HomeService get() {
        return Preconditions.checkNotNull(appComponent.homeService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.searchServiceProvider = new Factory<SearchService>() {
      @Override
      public SearchService get() {
        return Preconditions.checkNotNull(appComponent.searchService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // NoteDetailsActivity: the id list presenter behind the pager.
    this.noteIdsUseCaseProvider = NoteIdsUseCaseFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);
    // TagListPresenter2 gets its id use case by member injection, not through its constructor. If
    // this assignment came after the activity injector below, that injector would capture a null
    // provider.
    this.tagListPresenterProvider = TagListPresenterFactory2.create(TagListPresenter_MembersInjector.create(noteIdsUseCaseProvider));
    // The activity gets the navigator, account manager, login interceptor, tag list presenter and
    // local settings; none of these providers is wrapped in DoubleCheck here.
    this.noteDetailsActivityMembersInjector = NoteDetailsActivityMembersInjector.create(activityNavigatorProvider, accountManagerProvider, loginInterceptorProvider, tagListPresenterProvider, localSettingsProvider);

    // NoteDetailsFragment: the collection presenter over the repositoryModule use cases.
    this.collectionsUseCaseProvider = DoubleCheck.provider(RepositoryModuleProvideCollectionsUseCaseFactory.create(builder.repositoryModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));
    // Each of these four is wrapped separately, so this component holds one instance of each.
    // Every CollectionPresenter2 it creates shares them, including the one inside
    // GrowGrassPresenter.
    this.cacheControlUseCaseProvider = DoubleCheck.provider(ProvideCacheControlUseCaseFactory.create(builder.repositoryModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));
    this.collectProductsUseCaseProvider = DoubleCheck.provider(RepositoryModuleProvideCollectProductsUseCaseFactory.create(builder.repositoryModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));
    this.pairUseCaseProvider = DoubleCheck.provider(ProvidePairUseCaseFactory.create(builder.repositoryModule, taskExecutorProvider, schedulerProvider, collectionServiceProvider));
    // LoginChecker is not cached here; it is built from the account manager, the navigator and the
    // bus.
    this.loginCheckerProvider = LoginCheckerFactory.create(accountManagerProvider, activityNavigatorProvider, rxBusProvider);
    // CollectionPresenter2 comes from ReviewPresenterFactory and is filled through
    // CorePresenterMembersInjector. This one provider goes both to NoteDetailsFragment and into
    // GrowGrassPresenter's injector. Since it is not wrapped in DoubleCheck, nothing here makes
    // those two share one presenter.
    this.collectionPresenterProvider = ReviewPresenterFactory.create(CorePresenterMembersInjector.create(collectionsUseCaseProvider, cacheControlUseCaseProvider, collectProductsUseCaseProvider, pairUseCaseProvider, accountManagerProvider, loginCheckerProvider, rxBusProvider));

    // NoteSharePresenter and what it is injected with. Each note page's presenter keeps its own
    // fetch (the note id lives on it), so a page left behind cancels only its own request.
    this.noteDetailFetchProvider = NoteDetailFactory.create(builder.productRepositoryModule, noteServiceProvider, commentServiceProvider, taskExecutorProvider, schedulerProvider);
    // CommentService reaches CommentListUseCase by member injection, while the executor and
    // scheduler go through the factory's constructor.
    this.commentListUseCaseProvider = CommentListUseCaseFactory.create(CommentListUseCaseMembersInjector.create(commentServiceProvider), taskExecutorProvider, schedulerProvider);
    this.pagedCursorRequestProvider = PagedCursorRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
    this.intStringRequestProvider = IntStringRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
    // The favorite presenter takes a paged cursor request and an IntStringRequest, both built over
    // UserService.
    this.favoritePresenterProvider = FavoritePresenterFactory.create(pagedCursorRequestProvider, intStringRequestProvider);
    this.productQueryRequestProvider = ProductQueryRequestFactory.create(MembersInjectors.noOp(), productServiceProvider, taskExecutorProvider, schedulerProvider);
    this.pairQueryRequestProvider = PairQueryRequestFactory.create(MembersInjectors.noOp(), productServiceProvider, taskExecutorProvider, schedulerProvider);
    // GrowGrassPresenter takes the product and pair query requests in its constructor and gets a
    // CollectionPresenter2 by member injection.
    this.growGrassPresenterProvider = GrowGrassPresenter_Factory.create(GrowGrassPresenter_MembersInjector.create(collectionPresenterProvider), productQueryRequestProvider, pairQueryRequestProvider);
    // This is cached, so every NoteSharePresenter that this component creates uses the same
    // RangeFetch.
    this.rangeFetchProvider = DoubleCheck.provider(RangeFactory.create(builder.productRepositoryModule, noteServiceProvider, taskExecutorProvider, schedulerProvider));
    // This and the item request are locals because only the image upload presenter's injector
    // needs them; that injector keeps them reachable after initialize returns.
    Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider = PostCommentDataUseCaseFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
    Provider<ItemRequest> itemRequestProvider = ItemRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
    // This DoubleCheck wraps its own ServiceFactory, separate from the one given to
    // NotePublishPresenter. Nothing in this component makes the upload presenter and the publish
    // presenter share that object.
    this.imageUploadPresenterProvider = ImageUploadPresenterFactory2.create(PresenterMembersInjector2.create(postCommentDataUseCaseProvider, itemRequestProvider), contextProvider,
        DoubleCheck.provider(ServiceFactory.create(builder.imgRepositoryModule, imageServiceProvider, taskExecutorProvider, schedulerProvider)));
    // NoteSharePresenter is filled entirely by member injection: the detail fetch, comment list,
    // favorite, grow-grass and image upload presenters, the share manager, the range fetch and the
    // account manager.
    this.noteSharePresenterProvider = NoteSharePresenterFactory.create(NoteSharePresenter_MembersInjector.create(noteDetailFetchProvider, commentListUseCaseProvider, favoritePresenterProvider,
        growGrassPresenterProvider, shareManagerProvider, rangeFetchProvider, accountManagerProvider, imageUploadPresenterProvider));
    // The controller gets only the navigator and the account manager, both by member injection.
    this.noteDetailsControllerProvider = NoteDetailsControllerFactory.create(NoteDetailsControllerMembersInjector.create(activityNavigatorProvider, accountManagerProvider));
    // The feed use case and the two page fetches are locals, captured only by the praise and favor
    // presenters below.
    Provider<FeedUseCase> feedUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), commentServiceProvider, taskExecutorProvider, schedulerProvider);
    Provider<SearchPageFetch> searchPageFetchProvider = SearchPageFetchFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);
    Provider<ReplyPageFetch> replyPageFetchProvider = ReplyPageFetchFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);
    // FavorPresenter takes the search page and reply page fetches, and PraisePresenter takes the
    // feed use case; neither gets member injection.
    this.favorPresenterProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), searchPageFetchProvider, replyPageFetchProvider);
    this.praisePresenterProvider = PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCaseProvider);
    // ClickManager receives both presenters through member injection and is then handed to
    // NoteDetailsFragment.
    this.clickManagerProvider = ClickManagerFactory.create(ClickManagerMembersInjector.create(favorPresenterProvider, praisePresenterProvider));
    // This is the same collectionPresenterProvider that GrowGrassPresenter's injector holds, so
    // the fragment and the grow-grass presenter get their collection presenters from one source.
    this.noteDetailsFragmentMembersInjector = NoteDetailsFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, localSettingsProvider,
        noteSharePresenterProvider, noteDetailsControllerProvider, clickManagerProvider, rxBusProvider, collectionPresenterProvider);

    // RecommendNotesFragment.
    this.notePageUseCaseProvider = NotePageUseCaseFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, homeServiceProvider);
    // The adapter factory gets only the navigator and a no-op injector; neither it nor the page
    // use case is cached.
    this.noteListAdapterProvider = NoteListAdapterFactory.create(MembersInjectors.noOp(), activityNavigatorProvider);
    this.recommendNotesFragmentMembersInjector = RecommendNotesFragmentMembersInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, notePageUseCaseProvider, noteListAdapterProvider);

    // EditNoteFragment: the note publish presenter and the mappers.
    this.tagMapperProvider = TagMapper_Factory.create();
    // ProductMapper is built over a BrandSummaryMapper factory; its provider also goes to the note
    // mapper and the publish presenter.
    this.productMapperProvider = ProductMapperFactory.create(BrandSummaryMapperFactory.create());
    // The note fetch and keyword fetch come from productRepositoryModule and are cached, so every
    // publish presenter this component creates uses the same two.
    this.noteFetchProvider = DoubleCheck.provider(NoteRepositoryFactory.create(builder.productRepositoryModule, noteServiceProvider, taskExecutorProvider, schedulerProvider));
    this.keywordFetchProvider = DoubleCheck.provider(KeywordFactory.create(builder.productRepositoryModule, noteServiceProvider, taskExecutorProvider, schedulerProvider));
    // The banner use case is built through cacheModule over currencyService and cached per
    // component.
    this.bannerUseCaseProvider = DoubleCheck.provider(ProvideCacheFactory.create(builder.cacheModule, currencyServiceProvider, taskExecutorProvider, schedulerProvider));
    // CommentFetch, the two search requests and the string pair request are plain factories, so
    // they are asked again on every publish presenter injection.
    this.commentFetchProvider = CommentFetchFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);
    this.productSearchRequestProvider = ProductSearchRequestFactory.create(ProductSearchRequestMembersInjector.create(productServiceProvider), taskExecutorProvider, schedulerProvider);
    this.searchRequestProvider = SearchRequestFactory.create(SearchRequestMembersInjector.create(noteServiceProvider), taskExecutorProvider, schedulerProvider);
    this.stringPairRequestProvider = StringPairRequestFactory.create(MembersInjectors.noOp(), productServiceProvider, taskExecutorProvider, schedulerProvider);
    // The publish presenter gets twelve providers by member injection and a cached image service
    // object through its factory. It reuses noteDetailFetchProvider from the share presenter's
    // section, but since that provider is not cached, nothing here ties it to any
    // NoteSharePresenter's fetch.
    this.notePublishPresenterProvider = NotePublishPresenterFactory.create(NotePublishPresenterMembersInjector.create(tagMapperProvider, productMapperProvider, SkuNoteMapper_Factory.create(),
        bannerUseCaseProvider, noteDetailFetchProvider, commentFetchProvider, productSearchRequestProvider, keywordFetchProvider, noteFetchProvider, searchRequestProvider,
        accountManagerProvider, stringPairRequestProvider), DoubleCheck.provider(ServiceFactory.create(builder.imgRepositoryModule, imageServiceProvider, taskExecutorProvider, schedulerProvider)));
    // ImageCandidateAdapter needs nothing injected, so its factory gets a no-op injector.
    this.imageCandidateAdapterProvider = ImageCandidateAdapter_Factory.create(MembersInjectors.noOp());
    // NoteMapper is built from the product, user, tag and image mappers; the user and image mapper
    // factories are created inline and are not kept as fields.
    this.noteMapperProvider = NoteMapperFactory.create(productMapperProvider, UserMapper_Factory.create(), tagMapperProvider, ImageMapperFactory.create());
    // The single TagMapper_Factory provider goes to the publish presenter, the note mapper and
    // this fragment injector alike.
    this.editNoteFragmentMembersInjector = EditNoteFragmentInjector.create(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, notePublishPresenterProvider,
        imageCandidateAdapterProvider, noteMapperProvider, tagMapperProvider, rxBusProvider, localSettingsProvider);

    // NotePurchaseWayHolder.
    this.searchTagUseCaseProvider = SearchTagUseCaseFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, searchServiceProvider);
    // The holder receives only the tag search use case from this component.
    this.notePurchaseWayHolderMembersInjector = NotePurchaseWayHolder_MembersInjector.create(searchTagUseCaseProvider);
  }

  /**
   * This delegates to the injector built in initialize(); calling it again on the same activity
   * asks every provider again.
   */
  @Override
  public void injectNoteDetailsActivity(NoteDetailsActivity noteDetailsActivity) {
    noteDetailsActivityMembersInjector.injectMembers(noteDetailsActivity);
  }

  /**
   * The method is named inject, matching its NoteDetailsComponent declaration; it fills the
   * fragment's presenters, controller, click manager and shared services.
   */
  @Override
  public void inject(NoteDetailsFragment noteDetailsFragment) {
    noteDetailsFragmentMembersInjector.injectMembers(noteDetailsFragment);
  }

  @Override
  public void injectRecommendNotesFragment(RecommendNotesFragment recommendNotesFragment) {
    // Each call obtains the page use case and the adapter from uncached factories.
    recommendNotesFragmentMembersInjector.injectMembers(recommendNotesFragment);
  }

  @Override
  public void injectEditNoteFragment(EditNoteFragment editNoteFragment) {
    editNoteFragmentMembersInjector.injectMembers(editNoteFragment);
  }

  @Override
  public void injectNotePurchaseWayHolder(NotePurchaseWayHolder notePurchaseWayHolder) {
    notePurchaseWayHolderMembersInjector.injectMembers(notePurchaseWayHolder);
  }

  /**
   * Collects the parent component and the modules; the setters can be called in any order, and a
   * later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private ProductRepositoryModule productRepositoryModule;
    private ImgRepositoryModule imgRepositoryModule;
    private CacheModule cacheModule;
    private RepositoryModule repositoryModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appComponent is required; the modules left unset are created with their defaults.
     */
    public NoteDetailsComponent build() {
      // Each module left null gets a new default here, so initialize() never sees a null module.
      if (productRepositoryModule == null) {
        this.productRepositoryModule = new ProductRepositoryModule();
      }
      if (imgRepositoryModule == null) {
        this.imgRepositoryModule = new ImgRepositoryModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The parent has no default, so build() throws IllegalStateException naming AppComponent
      // when it was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in; initialize() copies what it needs into the providers, so
      // changing the builder after build() does not affect this component.
      return new DaggerNoteDetailsComponent(this);
    }

    /**
     * Nothing this component injects needs the activity, so the module is only checked.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // A null activityModule still throws NullPointerException here, even though the module is
      // discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder productRepositoryModule(ProductRepositoryModule productRepositoryModule) {
      // Null is rejected here with NullPointerException, so build() only supplies a default for a
      // module that was never set.
      this.productRepositoryModule = Preconditions.checkNotNull(productRepositoryModule);
      return this;
    }

    public Builder imgRepositoryModule(ImgRepositoryModule imgRepositoryModule) {
      this.imgRepositoryModule = Preconditions.checkNotNull(imgRepositoryModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here; a parent that was never set is caught later, in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
