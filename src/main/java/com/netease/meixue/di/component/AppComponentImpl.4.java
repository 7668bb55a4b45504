package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.SharedPreferences;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AppSettings;
import com.netease.meixue.activity.CompositeQaActivity;
import com.netease.meixue.activity.CompositeQaActivity_MembersInjector;
import com.netease.meixue.activity.VideosActivity;
import com.netease.meixue.activity.VideosActivity_MembersInjector;
import com.netease.meixue.data.cache.DataCache;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper_Factory;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.net.api.ResourceService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.net.api.UploadService;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.preference.PreferenceStore;
import com.netease.meixue.data.usecase.entry.GetHomeEntries;
import com.netease.meixue.data.usecase.entry.GetHomeEntries_Factory;
import com.netease.meixue.data.usecase.makeup.GetMakeupVideos;
import com.netease.meixue.data.usecase.makeup.GetMakeupVideos_Factory;
import com.netease.meixue.data.usecase.makeup.GetMakeupVideos_MembersInjector;
import com.netease.meixue.data.usecase.IntUseCase;
import com.netease.meixue.data.usecase.IntUseCaseFactory;
import com.netease.meixue.data.usecase.resource.AddResource;
import com.netease.meixue.data.usecase.resource.AddResource_Factory;
import com.netease.meixue.data.usecase.resource.GetResourceContents;
import com.netease.meixue.data.usecase.resource.GetResourceContents_Factory;
import com.netease.meixue.data.usecase.resource.GetResourceList;
import com.netease.meixue.data.usecase.resource.GetResourceList_Factory;
import com.netease.meixue.data.usecase.resource.RemoveResource;
import com.netease.meixue.data.usecase.resource.RemoveResource_Factory;
import com.netease.meixue.data.usecase.skincare.GetSkincareGuide;
import com.netease.meixue.data.usecase.skincare.GetSkincareGuide_Factory;
import com.netease.meixue.data.usecase.user.BindPhone;
import com.netease.meixue.data.usecase.user.BindPhone_Factory;
import com.netease.meixue.data.usecase.user.FollowUser;
import com.netease.meixue.data.usecase.user.FollowUser_Factory;
import com.netease.meixue.data.usecase.user.UnfollowUser;
import com.netease.meixue.data.usecase.user.UnfollowUser_Factory;
import com.netease.meixue.data.usecase.videolist.VideosListPresenter;
import com.netease.meixue.data.usecase.videolist.VideosListPresenterFactory;
import com.netease.meixue.data.usecase.videopage.VideosPagePresenter;
import com.netease.meixue.data.usecase.videopage.VideosPagePresenterFactory;
import com.netease.meixue.data.usecase.vote.GetVoteDetail;
import com.netease.meixue.data.usecase.vote.GetVoteDetail_Factory;
import com.netease.meixue.data.usecase.vote.GetVoteDetail_MembersInjector;
import com.netease.meixue.data.usecase.vote.SubmitVote;
import com.netease.meixue.data.usecase.vote.SubmitVote_Factory;
import com.netease.meixue.data.usecase.vote.SubmitVote_MembersInjector;
import com.netease.meixue.di.data.CompositeQaActivityModule;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.internal.module.ContentFeedFragmentModule;
import com.netease.meixue.di.internal.module.ContentListFragmentModule;
import com.netease.meixue.di.data.HomeActivityFragmentModule;
import com.netease.meixue.di.data.HomeEntryFragmentModule;
import com.netease.meixue.di.data.MakeupVideoListFragmentModule;
import com.netease.meixue.di.data.PhoneBindFailedDialogFragmentModule;
import com.netease.meixue.di.data.SkincareGuideFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.di.data.VoteFragmentModule;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.fragment.ContentFeedFragment;
import com.netease.meixue.fragment.ContentFeedFragment_MembersInjector;
import com.netease.meixue.fragment.ContentListFragment;
import com.netease.meixue.fragment.ContentListFragment_MembersInjector;
import com.netease.meixue.fragment.HomeActivityFragment;
import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.HomeEntryFragment_MembersInjector;
import com.netease.meixue.goods.VoteFragment;
import com.netease.meixue.goods.VoteFragment_MembersInjector;
import com.netease.meixue.goods.VotePresenter;
import com.netease.meixue.goods.VotePresenter_Factory;
import com.netease.meixue.goods.VotePresenter_MembersInjector;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.makeup.MakeupVideoListFragment;
import com.netease.meixue.makeup.MakeupVideoListFragment_MembersInjector;
import com.netease.meixue.makeup.MakeupVideoListPresenter;
import com.netease.meixue.makeup.MakeupVideoListPresenter_Factory;
import com.netease.meixue.makeup.MakeupVideoListPresenter_MembersInjector;
import com.netease.meixue.notice.NoticeManager;
import com.netease.meixue.presenter.ContentFeedPresenter;
import com.netease.meixue.presenter.ContentFeedPresenter_Factory;
import com.netease.meixue.presenter.ContentFeedPresenter_MembersInjector;
import com.netease.meixue.presenter.ContentListPresenter;
import com.netease.meixue.presenter.ContentListPresenter_Factory;
import com.netease.meixue.presenter.ContentListPresenter_MembersInjector;
import com.netease.meixue.presenter.HomeEntryPresenter;
import com.netease.meixue.presenter.HomeEntryPresenter_Factory;
import com.netease.meixue.presenter.HomeEntryPresenter_MembersInjector;
import com.netease.meixue.presenter.PhoneBindPresenter;
import com.netease.meixue.presenter.PhoneBindPresenter_Factory;
import com.netease.meixue.presenter.PhoneBindPresenter_MembersInjector;
import com.netease.meixue.presenter.QuestionCategoryPresenter;
import com.netease.meixue.presenter.QuestionCategoryPresenterFactory;
import com.netease.meixue.presenter.QuestionCategoryPresenterMembersInjector;
import com.netease.meixue.presenter.SkincareGuidePresenter;
import com.netease.meixue.presenter.SkincareGuidePresenter_Factory;
import com.netease.meixue.presenter.SkincareGuidePresenter_MembersInjector;
import com.netease.meixue.presenter.resource.ResourceEditHelper;
import com.netease.meixue.presenter.resource.ResourceEditHelper_Factory;
import com.netease.meixue.presenter.resource.ResourceListHelper;
import com.netease.meixue.presenter.resource.ResourceListHelper_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.lib.SocialClient;
import com.netease.meixue.utils.ImageLoader;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment_MembersInjector;
import com.netease.meixue.view.fragment.SkincareGuideFragment;
import com.netease.meixue.view.fragment.SkincareGuideFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component implementation: subcomponent builders and injectors for screens, and the
// provision methods of the app component.
public final class AppComponentImpl implements AppComponent {
  /**
   * Subcomponents read these root fields through AppComponentImpl.this, once, inside their
   * initialize(). Every field a subcomponent uses must therefore be assigned before that
   * subcomponent's builder calls build(). A field still null at that point is captured as null.
   */
  private Provider<DataCache> dataCacheProvider;

  private Provider<ShareManager> socialManager;

  private Provider<AccountManager> analytics;

  private Provider<ActivityNavigator> activityInjectorProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<CommentService> commentServiceProvider;

  private Provider<BrandService> brandServiceProvider;

  private Provider<ProductService> productServiceProvider;

  private Provider<CollectionService> collectionServiceProvider;

  private Provider<EvaluationService> evaluationServiceProvider;

  private Provider<HomeService> categoryStore;

  /**
   * Providers of AndroidInjector factories keyed to activity types.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;

  /**
   * Builder for the CompositeQaFragment subcomponent. It must be seeded with a non-null fragment
   * before build().
   */
  private final class CompositeQaFragmentSubcomponentBuilder extends CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder {
    private CompositeQaFragment seedInstance;

    @Override
    public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent build() {
      // build() refuses to proceed without a seed. A missing seedInstance call shows up here as an
      // IllegalStateException naming the fragment class, not later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(CompositeQaFragment.class.getCanonicalName() + " must be set");
      }
      return new CompositeQaFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CompositeQaFragment seedInstance) {
      // A null seed fails here at once with NullPointerException from checkNotNull. The null test
      // in build() therefore only catches a seed that was never set.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for the HomeActivityFragment subcomponent, with the same seed rule as the other
   * builders.
   */
  private final class HomeActivityFragmentSubcomponentBuilder extends HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder {
    private HomeActivityFragment seedInstance;

    @Override
    public HomeActivityFragmentModule.HomeActivityFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivityFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeActivityFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivityFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for CompositeQaActivity. It wires an IntUseCase into QuestionCategoryPresenter,
   * then the presenter provider and root bindings into the activity.
   */
  private final class CompositeQaActivityInjector implements CompositeQaActivityModule.CompositeQaActivitySubcomponent {
    private Provider<IntUseCase> userInfoProvider;

    private MembersInjector<QuestionCategoryPresenter> compositeQaMembersInjector;

    private Provider<QuestionCategoryPresenter> compositeQaPresenterProvider;

    private MembersInjector<CompositeQaActivity> compositeQaActivityMembersInjector;

    private CompositeQaActivityInjector(CompositeQaActivitySubcomponentBuilder builder) {
      // Evaluated only when Java assertions are enabled. The builder's build() passes this, so the
      // argument is non-null on that path.
      assert builder != null;
      initialize(builder);
    }

    /**
     * Suppresses the unchecked warnings raised by passing the generic MembersInjectors.noOp() and
     * the provider fields into the typed factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CompositeQaActivitySubcomponentBuilder builder) {
      // The statements run in dependency order. Each factory receives the provider assigned on the
      // line before it, and Java reads a field's value at the moment of the call. Moving a line
      // above the one that assigns its argument would pass null into the factory.
      this.userInfoProvider = IntUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.cacheDataSource2);
      this.compositeQaMembersInjector = QuestionCategoryPresenterMembersInjector.create(userInfoProvider);
      // The presenter factory wraps the members injector from the line above, so every presenter
      // it makes arrives with its IntUseCase already set.
      this.compositeQaPresenterProvider = QuestionCategoryPresenterFactory.create(compositeQaMembersInjector);
      this.compositeQaActivityMembersInjector = CompositeQaActivity_MembersInjector.create(AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analytics, AppComponentImpl.this.analyticsTracker, compositeQaPresenterProvider);
    }

    /**
     * Fills the injected fields of an activity that already exists; the component does not
     * construct it. Call it before the activity reads any injected field.
     */
    @Override
    public void inject(CompositeQaActivity arg0) {
      compositeQaActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for CompositeQaActivityInjector. Every build() creates a fresh injector with its own
   * provider chain.
   */
  private final class CompositeQaActivitySubcomponentBuilder extends CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder {
    private CompositeQaActivity seedInstance;

    @Override
    public CompositeQaActivityModule.CompositeQaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CompositeQaActivity.class.getCanonicalName() + " must be set");
      }
      return new CompositeQaActivityInjector(this);
    }

    @Override
    public void seedInstance(CompositeQaActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for VideosActivity. The activity receives two presenters, one for the page and
   * one for the list.
   */
  private final class VideosActivityInjector implements VideosActivityModule.VideosActivitySubcomponent {
    private Provider<VideosPagePresenter> videoPresenterProvider;

    private Provider<VideosListPresenter> videoListPresenterProvider;

    private MembersInjector<VideosActivity> videosActivityMembersInjector;

    private VideosActivityInjector(VideosActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideosActivitySubcomponentBuilder builder) {
      // The two presenters share apiService and apiCache but differ in the fourth provider. The
      // page presenter gets the HomeService provider, and the list presenter gets the TagService
      // provider.
      this.videoPresenterProvider = VideosPagePresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.categoryStore);
      this.videoListPresenterProvider = VideosListPresenterFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.cachedDataProvider);
      this.videosActivityMembersInjector = VideosActivity_MembersInjector.create(AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analytics, AppComponentImpl.this.analyticsTracker, videoPresenterProvider, videoListPresenterProvider);
    }

    @Override
    public void inject(VideosActivity arg0) {
      videosActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * These provision methods expose root bindings to code outside the graph. Each one calls its
   * provider on every invocation and adds no caching, so whether callers share an instance is
   * decided by how the provider was built.
   */
  @Override
  public CommentService commentService() {
    return commentServiceProvider.get();
  }

  @Override
  public BrandService brandService() {
    return brandServiceProvider.get();
  }

  @Override
  public ProductService productService() {
    return productServiceProvider.get();
  }

  @Override
  public CollectionService collectionService() {
    return collectionServiceProvider.get();
  }

  @Override
  public EvaluationService evaluationService() {
    return evaluationServiceProvider.get();
  }

  /**
   * Served by the categoryStore field, which holds the HomeService provider. The same provider
   * feeds GetHomeEntries and VideosPagePresenter.
   */
  @Override
  public HomeService homeService() {
    return categoryStore.get();
  }

  /**
   * The field named analytics holds the AccountManager provider. The same provider is injected
   * into every screen shown here and into PhoneBindPresenter.
   */
  @Override
  public AccountManager accountManager() {
    return analytics.get();
  }

  @Override
  public DataCache dataCache() {
    return dataCacheProvider.get();
  }

  @Override
  public AppSettings appSettings() {
    return appSettingsProvider.get();
  }

  @Override
  public ActivityNavigator activityNavigator() {
    return activityInjectorProvider.get();
  }

  @Override
  public ShareManager shareManager() {
    return socialManager.get();
  }

  @Override
  public ImageService imageService() {
    return imageServiceProvider.get();
  }

  @Override
  public AppService appService() {
    return appServiceProvider.get();
  }

  @Override
  public SkincareService skincareService() {
    return skincareServiceProvider.get();
  }

  @Override
  public ResourceService resourceService() {
    return resourceServiceProvider.get();
  }

  @Override
  public ShareService shareService() {
    return shareServiceProvider.get();
  }

  @Override
  public SearchService searchService() {
    return searchServiceProvider.get();
  }

  @Override
  public ActivityService activityService() {
    return activityServiceProvider.get();
  }

  @Override
  public WxService wxService() {
    return wxServiceProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  /**
   * The field named cachedDataProvider holds the TagService provider. It is also the fourth
   * argument to VideosListPresenterFactory.
   */
  @Override
  public TagService tagService() {
    return cachedDataProvider.get();
  }

  @Override
  public UserRankService userRankService() {
    return userRankServiceProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public UploadService uploadService() {
    return uploadServiceProvider.get();
  }

  @Override
  public e.c_2 httpClient() {
    return httpClientProvider.get();
  }

  @Override
  public NoticeManager noticeManager() {
    return noticeManagerProvider.get();
  }

  @Override
  public PreferenceStore preferenceStore() {
    return preferenceStoreProvider.get();
  }

  @Override
  public SocialClient socialClient() {
    return socialClientProvider.get();
  }

  /**
   * The field named analyticsTracker holds the LoginInterceptor provider. It is the third argument
   * to most screen members injectors here.
   */
  @Override
  public LoginInterceptor loginInterceptor() {
    return analyticsTracker.get();
  }

  /**
   * Subcomponent for PhoneBindFailedDialogFragment. The dialog receives a PhoneBindPresenter and
   * the ActivityNavigator.
   */
  private final class PhoneBindFailedDialogFragmentSubcomponentImpl implements PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent {
    private Provider<BindPhone> bindPhoneProvider;

    private MembersInjector<PhoneBindPresenter> phoneBindPresenterMembersInjector;

    private Provider<PhoneBindPresenter> phoneBindPresenterProvider;

    private MembersInjector<PhoneBindFailedDialogFragment> phoneBindFailedDialogFragmentMembersInjector;

    private PhoneBindFailedDialogFragmentSubcomponentImpl(PhoneBindFailedDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneBindFailedDialogFragmentSubcomponentBuilder builder) {
      // BindPhone uses userDataSource, the same source FollowUser and UnfollowUser use on the
      // makeup video screen.
      this.bindPhoneProvider = BindPhone_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.userDataSource);
      // The presenter receives the BindPhone provider and the AccountManager provider.
      this.phoneBindPresenterMembersInjector = PhoneBindPresenter_MembersInjector.create(bindPhoneProvider, AppComponentImpl.this.analytics);
      this.phoneBindPresenterProvider = PhoneBindPresenter_Factory.create(phoneBindPresenterMembersInjector);
      this.phoneBindFailedDialogFragmentMembersInjector = PhoneBindFailedDialogFragment_MembersInjector.create(phoneBindPresenterProvider, AppComponentImpl.this.activityInjectorProvider);
    }

    @Override
    public void inject(PhoneBindFailedDialogFragment arg0) {
      phoneBindFailedDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the phone bind dialog subcomponent. The seed must be set, and must not be null,
   * before build().
   */
  private final class PhoneBindFailedDialogFragmentSubcomponentBuilder extends PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder {
    private PhoneBindFailedDialogFragment seedInstance;

    @Override
    public PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PhoneBindFailedDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneBindFailedDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneBindFailedDialogFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for HomeEntryFragment. It builds GetHomeEntries, wraps it in HomeEntryPresenter,
   * and injects that presenter with root bindings.
   */
  private final class HomeEntryFragmentSubcomponentImpl implements HomeEntryFragmentModule.HomeEntryFragmentSubcomponent {
    private Provider<GetHomeEntries> getHomeEntriesProvider;

    private MembersInjector<HomeEntryPresenter> homeEntryPresenterMembersInjector;

    private Provider<HomeEntryPresenter> homeEntryPresenterProvider;

    private MembersInjector<HomeEntryFragment> homeEntryFragmentMembersInjector;

    private HomeEntryFragmentSubcomponentImpl(HomeEntryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeEntryFragmentSubcomponentBuilder builder) {
      this.getHomeEntriesProvider = GetHomeEntries_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.categoryStore);
      // Besides the use case, HomeEntryPresenter receives the root DataCache provider.
      this.homeEntryPresenterMembersInjector = HomeEntryPresenter_MembersInjector.create(getHomeEntriesProvider, AppComponentImpl.this.dataCacheProvider);
      this.homeEntryPresenterProvider = HomeEntryPresenter_Factory.create(homeEntryPresenterMembersInjector);
      this.homeEntryFragmentMembersInjector = HomeEntryFragment_MembersInjector.create(AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, homeEntryPresenterProvider);
    }

    @Override
    public void inject(HomeEntryFragment arg0) {
      homeEntryFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the HomeEntryFragment subcomponent.
   */
  private final class HomeEntryFragmentSubcomponentBuilder extends HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder {
    private HomeEntryFragment seedInstance;

    @Override
    public HomeEntryFragmentModule.HomeEntryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeEntryFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeEntryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeEntryFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for VoteFragment. It builds two vote use cases that share voteDataSource and
   * combines them in VotePresenter.
   */
  private final class VoteFragmentSubcomponentImpl implements VoteFragmentModule.VoteFragmentSubcomponent {
    private MembersInjector<GetVoteDetail> getVoteDetailMembersInjector;

    private Provider<GetVoteDetail> getVoteDetailProvider;

    private MembersInjector<SubmitVote> submitVoteMembersInjector;

    private Provider<SubmitVote> submitVoteProvider;

    private MembersInjector<VotePresenter> votePresenterMembersInjector;

    private Provider<VotePresenter> votePresenterProvider;

    private MembersInjector<VoteFragment> voteFragmentMembersInjector;

    private VoteFragmentSubcomponentImpl(VoteFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VoteFragmentSubcomponentBuilder builder) {
      // GetVoteDetail receives voteDataSource through a members injector instead of its factory's
      // constructor arguments. That injector has to be created before
      // GetVoteDetail_Factory.create, which takes it as its first argument.
      this.getVoteDetailMembersInjector = GetVoteDetail_MembersInjector.create(AppComponentImpl.this.voteDataSource);
      this.getVoteDetailProvider = GetVoteDetail_Factory.create(getVoteDetailMembersInjector, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // SubmitVote takes the same voteDataSource provider the same way, so both vote use cases
      // read from one source.
      this.submitVoteMembersInjector = SubmitVote_MembersInjector.create(AppComponentImpl.this.voteDataSource);
      this.submitVoteProvider = SubmitVote_Factory.create(submitVoteMembersInjector, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // Both vote use case providers must be assigned above this line. The presenter injector
      // captures them here.
      this.votePresenterMembersInjector = VotePresenter_MembersInjector.create(getVoteDetailProvider, submitVoteProvider);
      this.votePresenterProvider = VotePresenter_Factory.create(votePresenterMembersInjector);
      this.voteFragmentMembersInjector = VoteFragment_MembersInjector.create(AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, votePresenterProvider);
    }

    @Override
    public void inject(VoteFragment arg0) {
      voteFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the VoteFragment subcomponent.
   */
  private final class VoteFragmentSubcomponentBuilder extends VoteFragmentModule.VoteFragmentSubcomponent.Builder {
    private VoteFragment seedInstance;

    @Override
    public VoteFragmentModule.VoteFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VoteFragment.class.getCanonicalName() + " must be set");
      }
      return new VoteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VoteFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for SkincareGuideFragment.
   */
  private final class SkincareGuideFragmentSubcomponentImpl implements SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent {
    private Provider<GetSkincareGuide> getSkincareGuideProvider;

    private MembersInjector<SkincareGuidePresenter> skincareGuidePresenterMembersInjector;

    private Provider<SkincareGuidePresenter> skincareGuidePresenterProvider;

    private MembersInjector<SkincareGuideFragment> skincareGuideFragmentMembersInjector;

    private SkincareGuideFragmentSubcomponentImpl(SkincareGuideFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SkincareGuideFragmentSubcomponentBuilder builder) {
      // The first argument is skincareServiceProvider, the same provider that skincareService()
      // returns.
      this.getSkincareGuideProvider = GetSkincareGuide_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.skincareServiceProvider, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      this.skincareGuidePresenterMembersInjector = SkincareGuidePresenter_MembersInjector.create(getSkincareGuideProvider);
      this.skincareGuidePresenterProvider = SkincareGuidePresenter_Factory.create(skincareGuidePresenterMembersInjector);
      this.skincareGuideFragmentMembersInjector = SkincareGuideFragment_MembersInjector.create(AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, skincareGuidePresenterProvider);
    }

    @Override
    public void inject(SkincareGuideFragment arg0) {
      skincareGuideFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the SkincareGuideFragment subcomponent.
   */
  private final class SkincareGuideFragmentSubcomponentBuilder extends SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder {
    private SkincareGuideFragment seedInstance;

    @Override
    public SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SkincareGuideFragment.class.getCanonicalName() + " must be set");
      }
      return new SkincareGuideFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SkincareGuideFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for ContentListFragment. It combines a memoized resource list helper with
   * GetResourceContents in ContentListPresenter.
   */
  private final class ContentListFragmentSubcomponentImpl implements ContentListFragmentModule.ContentListFragmentSubcomponent {
    private Provider<GetResourceList> getResourceListProvider;

    private Provider<ResourceListHelper> resourceListHelperProvider;

    private Provider<GetResourceContents> getResourceContentsProvider;

    private MembersInjector<ContentListPresenter> contentListPresenterMembersInjector;

    private Provider<ContentListPresenter> contentListPresenterProvider;

    private MembersInjector<ContentListFragment> contentListFragmentMembersInjector;

    private ContentListFragmentSubcomponentImpl(ContentListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContentListFragmentSubcomponentBuilder builder) {
      this.getResourceListProvider = GetResourceList_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.resourceServiceProvider, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // Wrapping the factory in DoubleCheck makes this subcomponent return one ResourceListHelper
      // for every get(), created on the first request. That sharing is per subcomponent instance.
      // Each build() of ContentListFragmentSubcomponentBuilder creates a new DoubleCheck, so two
      // builds give two helpers. This helper is never the one the feed or makeup screens receive.
      this.resourceListHelperProvider = DoubleCheck.provider(ResourceListHelper_Factory.create(MembersInjectors.noOp(), getResourceListProvider));
      // GetResourceContents reads from contentDataSource, the same source AddResource and
      // RemoveResource use on the makeup video screen.
      this.getResourceContentsProvider = GetResourceContents_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.contentDataSource, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // ResourceContentEntityDataMapper_Factory.create() takes no dependencies, so it can be
      // called inline.
      this.contentListPresenterMembersInjector = ContentListPresenter_MembersInjector.create(resourceListHelperProvider, getResourceContentsProvider, ResourceContentEntityDataMapper_Factory.create());
      this.contentListPresenterProvider = ContentListPresenter_Factory.create(contentListPresenterMembersInjector);
      this.contentListFragmentMembersInjector = ContentListFragment_MembersInjector.create(AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, AppComponentImpl.this.imageLoaderProvider, contentListPresenterProvider);
    }

    @Override
    public void inject(ContentListFragment arg0) {
      contentListFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the ContentListFragment subcomponent. Each build() yields a new
   * ResourceListHelper.
   */
  private final class ContentListFragmentSubcomponentBuilder extends ContentListFragmentModule.ContentListFragmentSubcomponent.Builder {
    private ContentListFragment seedInstance;

    @Override
    public ContentListFragmentModule.ContentListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ContentListFragment.class.getCanonicalName() + " must be set");
      }
      return new ContentListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContentListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for ContentFeedFragment. It mirrors the list screen but has no
   * GetResourceContents step.
   */
  private final class ContentFeedFragmentSubcomponentImpl implements ContentFeedFragmentModule.ContentFeedFragmentSubcomponent {
    private Provider<GetResourceList> getResourceListProvider;

    private Provider<ResourceListHelper> resourceListHelperProvider;

    private MembersInjector<ContentFeedPresenter> contentFeedPresenterMembersInjector;

    private Provider<ContentFeedPresenter> contentFeedPresenterProvider;

    private MembersInjector<ContentFeedFragment> contentFeedFragmentMembersInjector;

    private ContentFeedFragmentSubcomponentImpl(ContentFeedFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContentFeedFragmentSubcomponentBuilder builder) {
      this.getResourceListProvider = GetResourceList_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.resourceServiceProvider, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // Memoized only within this subcomponent. The feed screen gets its own ResourceListHelper,
      // separate from the list screen's, even though both are built from the same GetResourceList
      // and ResourceListHelper factories.
      this.resourceListHelperProvider = DoubleCheck.provider(ResourceListHelper_Factory.create(MembersInjectors.noOp(), getResourceListProvider));
      // The feed presenter takes the feedDataSource provider directly. The list presenter instead
      // reads contents through the GetResourceContents use case.
      this.contentFeedPresenterMembersInjector = ContentFeedPresenter_MembersInjector.create(resourceListHelperProvider, AppComponentImpl.this.feedDataSource, ResourceContentEntityDataMapper_Factory.create());
      this.contentFeedPresenterProvider = ContentFeedPresenter_Factory.create(contentFeedPresenterMembersInjector);
      this.contentFeedFragmentMembersInjector = ContentFeedFragment_MembersInjector.create(AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, AppComponentImpl.this.imageLoaderProvider, contentFeedPresenterProvider);
    }

    @Override
    public void inject(ContentFeedFragment arg0) {
      contentFeedFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the ContentFeedFragment subcomponent. Each build() yields a new
   * ResourceListHelper.
   */
  private final class ContentFeedFragmentSubcomponentBuilder extends ContentFeedFragmentModule.ContentFeedFragmentSubcomponent.Builder {
    private ContentFeedFragment seedInstance;

    @Override
    public ContentFeedFragmentModule.ContentFeedFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ContentFeedFragment.class.getCanonicalName() + " must be set");
      }
      return new ContentFeedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContentFeedFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for MakeupVideoListFragment. It wires the video presenter, the memoized resource
   * list helper and the resource edit helper.
   */
  private final class MakeupVideoListFragmentSubcomponentImpl implements MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent {
    private MembersInjector<GetMakeupVideos> getMakeupVideosMembersInjector;

    private Provider<GetMakeupVideos> getMakeupVideosProvider;

    private Provider<FollowUser> followUserProvider;

    private Provider<UnfollowUser> unfollowUserProvider;

    private MembersInjector<MakeupVideoListPresenter> makeupVideoListPresenterMembersInjector;

    private Provider<MakeupVideoListPresenter> makeupVideoListPresenterProvider;

    private Provider<GetResourceList> getResourceListProvider;

    private Provider<ResourceListHelper> resourceListHelperProvider;

    private Provider<AddResource> addResourceProvider;

    private Provider<RemoveResource> removeResourceProvider;

    private Provider<ResourceEditHelper> resourceEditHelperProvider;

    private MembersInjector<MakeupVideoListFragment> makeupVideoListFragmentMembersInjector;

    private MakeupVideoListFragmentSubcomponentImpl(MakeupVideoListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MakeupVideoListFragmentSubcomponentBuilder builder) {
      // GetMakeupVideos gets makeupDataSource by field injection, like the vote use cases. The
      // injector must exist before the factory on the next line.
      this.getMakeupVideosMembersInjector = GetMakeupVideos_MembersInjector.create(AppComponentImpl.this.makeupDataSource);
      this.getMakeupVideosProvider = GetMakeupVideos_Factory.create(getMakeupVideosMembersInjector, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // FollowUser and UnfollowUser are built from identical providers and differ only in their
      // factories.
      this.followUserProvider = FollowUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.userDataSource);
      this.unfollowUserProvider = UnfollowUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache, AppComponentImpl.this.userDataSource);
      // The presenter also receives the ShareManager provider, which is stored in the root field
      // named socialManager.
      this.makeupVideoListPresenterMembersInjector = MakeupVideoListPresenter_MembersInjector.create(getMakeupVideosProvider, followUserProvider, unfollowUserProvider, AppComponentImpl.this.socialManager);
      this.makeupVideoListPresenterProvider = MakeupVideoListPresenter_Factory.create(makeupVideoListPresenterMembersInjector);
      this.getResourceListProvider = GetResourceList_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.resourceServiceProvider, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // Only the list helper is wrapped in DoubleCheck here. The edit helper provider below gets
      // no memoization at this level, so any sharing of ResourceEditHelper depends on its own
      // factory.
      this.resourceListHelperProvider = DoubleCheck.provider(ResourceListHelper_Factory.create(MembersInjectors.noOp(), getResourceListProvider));
      // AddResource and RemoveResource share contentDataSource, so edits go to the same source
      // GetResourceContents reads on the list screen.
      this.addResourceProvider = AddResource_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.contentDataSource, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      this.removeResourceProvider = RemoveResource_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.contentDataSource, AppComponentImpl.this.apiService, AppComponentImpl.this.apiCache);
      // Built only after both the add and remove providers are assigned, because it captures them
      // here.
      this.resourceEditHelperProvider = ResourceEditHelper_Factory.create(MembersInjectors.noOp(), addResourceProvider, removeResourceProvider);
      // The fragment receives the presenter, list helper and edit helper providers from this
      // subcomponent, plus three root bindings.
      this.makeupVideoListFragmentMembersInjector = MakeupVideoListFragment_MembersInjector.create(AppComponentImpl.this.analytics, AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.analyticsTracker, makeupVideoListPresenterProvider, resourceListHelperProvider, resourceEditHelperProvider);
    }

    @Override
    public void inject(MakeupVideoListFragment arg0) {
      makeupVideoListFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for the MakeupVideoListFragment subcomponent. It has the same seed rules as the other
   * builders.
   */
  private final class MakeupVideoListFragmentSubcomponentBuilder extends MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder {
    private MakeupVideoListFragment seedInstance;

    @Override
    public MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MakeupVideoListFragment.class.getCanonicalName() + " must be set");
      }
      return new MakeupVideoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MakeupVideoListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
