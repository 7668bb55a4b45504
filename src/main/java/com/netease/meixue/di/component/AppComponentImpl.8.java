package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.SharedPreferences;
import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.activity.CompositeQaActivity;
import com.netease.meixue.activity.PayMethodsActivity;
import com.netease.meixue.activity.PayMethodsActivity_MembersInjector;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.activity.SplashActivity2_MembersInjector;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.repository.CollectionRepository;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.repository.api.QueryService;
import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.goods.GoodsByIdUseCase;
import com.netease.meixue.data.goods.GoodsCountUseCase;
import com.netease.meixue.data.goods.GoodsCountUseCaseFactory;
import com.netease.meixue.data.goods.GoodsCountUseCaseMembersInjector;
import com.netease.meixue.data.goods.GoodsDetailUseCase;
import com.netease.meixue.data.goods.GoodsDetailUseCaseFactory;
import com.netease.meixue.data.goods.GoodsDetailUseCaseMembersInjector;
import com.netease.meixue.data.goods.GoodsFilterUseCase;
import com.netease.meixue.data.goods.GoodsFilterUseCaseFactory;
import com.netease.meixue.data.goods.GoodsFilterUseCaseMembersInjector;
import com.netease.meixue.data.goods.GoodsListUseCase;
import com.netease.meixue.data.goods.GoodsListUseCaseFactory;
import com.netease.meixue.data.goods.GoodsListUseCaseMembersInjector;
import com.netease.meixue.data.goods.RequestFactory;
import com.netease.meixue.data.goods.RequestMembersInjector;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.DetailRequestFactory;
import com.netease.meixue.data.query.CountRequest;
import com.netease.meixue.data.query.CountRequestFactory;
import com.netease.meixue.data.request.AddressSaveRequest;
import com.netease.meixue.data.request.AddressSaveRequestFactory;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.EmptyRequestFactory;
import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.request.KeywordRequestFactory;
import com.netease.meixue.data.request.LongUseCase;
import com.netease.meixue.data.request.LongUseCaseFactory;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.request.NoParamUseCaseFactory;
import com.netease.meixue.data.request.StringKeyUseCase;
import com.netease.meixue.data.request.StringKeyUseCaseFactory;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.g.share.ResourceQueryRequest;
import com.netease.meixue.data.g.share.ResourceQueryRequestFactory;
import com.netease.meixue.data.g.tag.TagDetailUseCase;
import com.netease.meixue.data.g.tag.TagDetailUseCaseFactory;
import com.netease.meixue.data.g.tag.TagListUseCase;
import com.netease.meixue.data.g.tag.TagListUseCaseFactory;
import com.netease.meixue.data.g.tag.TagNamesUseCase;
import com.netease.meixue.data.g.tag.TagNamesUseCaseFactory;
import com.netease.meixue.data.rx.video.CountQueryUseCase;
import com.netease.meixue.data.rx.video.CountQueryUseCaseFactory;
import com.netease.meixue.di.data.AnswerDetailsActivityModule;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule;
import com.netease.meixue.di.data.CompositeQaActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.HomePersonalMyRepoFragmentModule;
import com.netease.meixue.di.data.MainActivityModule;
import com.netease.meixue.di.data.MainGoodsFragmentModule;
import com.netease.meixue.di.data.MainMyFragmentModule;
import com.netease.meixue.di.data.MentionActivityModule;
import com.netease.meixue.di.data.PayMethodsActivityModule;
import com.netease.meixue.di.data.PhotoChooseActivityModule;
import com.netease.meixue.di.app.data.ProvideKeyedFetchRequestFactory;
import com.netease.meixue.di.app.data.ProvideResourceRequestFactory;
import com.netease.meixue.di.data.PublishOptionDialogFragmentModule;
import com.netease.meixue.di.data.SettingActivityModule;
import com.netease.meixue.di.data.SplashActivity2Module;
import com.netease.meixue.di.data.TrialAddressActivityModule;
import com.netease.meixue.di.data.VideoColumnFragmentModule;
import com.netease.meixue.di.data.VideoListFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.epoxy.controllers.ComposeVideoController;
import com.netease.meixue.epoxy.controllers.ComposeVideoController_Factory;
import com.netease.meixue.fragment.MainMyFragment;
import com.netease.meixue.fragment.MainMyFragmentMembersInjector;
import com.netease.meixue.fragment.PublishOptionDialogFragment;
import com.netease.meixue.fragment.PublishOptionDialogFragmentMembersInjector;
import com.netease.meixue.fragment.VideoColumnFragment;
import com.netease.meixue.goods.GoodsPresenter_Factory;
import com.netease.meixue.goods.GoodsPresenter_MembersInjector;
import com.netease.meixue.goods.MainGoodsFragment;
import com.netease.meixue.goods.MainGoodsFragment_MembersInjector;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.PayPresenter;
import com.netease.meixue.presenter.PayPresenterFactory;
import com.netease.meixue.presenter.PayPresenterMembersInjector;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.presenter.RepoPresenterFactory;
import com.netease.meixue.presenter.RepoPresenterMembersInjector;
import com.netease.meixue.presenter.SettingPresenter;
import com.netease.meixue.presenter.SettingPresenterFactory;
import com.netease.meixue.presenter.SettingPresenterMembersInjector;
import com.netease.meixue.presenter.SplashPresenter2;
import com.netease.meixue.presenter.SplashPresenter2Factory;
import com.netease.meixue.presenter.SplashPresenter2MembersInjector;
import com.netease.meixue.presenter.TrialAddressPresenter;
import com.netease.meixue.presenter.TrialAddressPresenterFactory;
import com.netease.meixue.presenter.TrialAddressPresenterMembersInjector;
import com.netease.meixue.presenter.UserDetailPresenter;
import com.netease.meixue.presenter.UserDetailPresenterFactory;
import com.netease.meixue.presenter.UserDetailPresenterMembersInjector;
import com.netease.meixue.presenter.VideoListPresenter2;
import com.netease.meixue.presenter.VideoListPresenter2Factory;
import com.netease.meixue.presenter.VideoListPresenter2MembersInjector;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.activity.SettingActivityInjector;
import com.netease.meixue.view.activity.TrialAddressActivity;
import com.netease.meixue.view.activity.TrialAddressActivityInjector;
import com.netease.meixue.view.fragment.HomePersonalMyRepoFragment;
import com.netease.meixue.view.fragment.HomePersonalMyRepoMembersInjector;
import com.netease.meixue.view.fragment.VideoListFragment;
import com.netease.meixue.view.fragment.VideoListFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. The fields below hold providers shared by every per-screen
 * subcomponent. The subcomponents are inner (non-static) classes and read these fields through
 * AppComponentImpl.this. They copy the values once, during their own initialize, so these fields
 * must be set before any subcomponent is built.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * The wiring below passes these fields by name: deviceInfo supplies RxBus, analytics supplies
   * AccountManager, analyticsTracker supplies LoginInterceptor, and activityInjectorProvider
   * supplies ActivityNavigator. Check the provided type, not the name, when adding an argument.
   */
  private Provider<RxBus> deviceInfo;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<AccountManager> analytics;
  private Provider<LoginInterceptor> analyticsTracker;
  private Provider<ActivityNavigator> activityInjectorProvider;

  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> bundleBuilderProvider;
  private Provider<VideosActivityModule.VideosActivitySubcomponent.Builder> commentBuilder;
  private Provider<NoteService> articleRepository;
  private Provider<VideoService> videoRepository;
  private Provider<MentionActivityModule.MentionActivitySubcomponent.Builder> followBuilder;
  private Provider<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder>
      photoChooseBuilderProvider;

  private Provider<Network.Client> okHttpClient;
  /**
   * These three fields share the type AndroidInjector.Factory<? extends Activity>, so only the
   * field name tells them apart.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> photoChooseActivityInjectorFactory;
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactory;
  private Provider<AndroidInjector.Factory<? extends Activity>> videosActivityInjectorFactory;
  private Provider<ProductEntityDataMapper> productEntityDataMapper;
  private Provider rawProvider;
  private Provider<ProductService> productDataSource;
  private Provider<TaskExecutor> apiService;
  private Provider<SchedulerProvider> apiCache;
  private MembersInjector<BaseApplication> applicationInjector;
  private Provider<QueryService> cachedDataProvider;
  private Provider<QaService> qaService;
  private MembersInjector<CollectionRepository> collectionRepositoryMembersInjector;

  /**
   * Builder for the ArticleCollectionFragment subcomponent. seedInstance must be called before
   * build(), or build() throws.
   */
  private final class ArticleCollectionFragmentSubcomponentBuilder
      extends ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder {
    private ArticleCollectionFragment articleCollectionFragment;

    @Override
    public ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent build() {
      // build() refuses to create the subcomponent until seedInstance has supplied the fragment.
      // It throws IllegalStateException naming the missing class.
      if (articleCollectionFragment == null) {
        throw new IllegalStateException(
            ArticleCollectionFragment.class.getCanonicalName() + " must be set");
      }
      return new ArticleCollectionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleCollectionFragment instance) {
      // checkNotNull throws NullPointerException on a null argument, so null is never stored.
      // build()'s own check therefore fires only when seedInstance was never called. A second call
      // replaces the stored instance.
      this.articleCollectionFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one VideoListFragment. It reuses the app-wide providers and adds its own
   * count use cases, presenter and controller. None of these are scoped, so each get() makes a
   * fresh object.
   */
  private final class VideoListFragmentSubcomponentImpl
      implements VideoListFragmentModule.VideoListFragmentSubcomponent {
    private Provider<CountQueryUseCase> countQueryUseCaseProvider;

    private Provider<CountRequest> countRequestProvider;

    private MembersInjector<VideoListPresenter2> videoListPresenterMembersInjector;

    private Provider<VideoListPresenter2> videoListPresenterProvider;

    private Provider<ComposeVideoController> composeVideoControllerProvider;

    private MembersInjector<VideoListFragment> videoListFragmentMembersInjector;

    private VideoListFragmentSubcomponentImpl(VideoListFragmentSubcomponentBuilder builder) {
      // Java assertions do nothing unless enabled at run time, so this line normally has no
      // effect. build() is the only caller, and it passes this, so the builder is never null here.
      assert builder != null;
      initialize(builder);
    }

    /**
     * Order matters in every initialize method. Each create call keeps the provider objects it is
     * handed at that moment, so a field must be assigned before any line that passes it on. If
     * videoListPresenterMembersInjector were assigned after VideoListPresenter2Factory.create, the
     * factory would keep null for good.
     */
    private void initialize(final VideoListFragmentSubcomponentBuilder builder) {
      // noOp() means nothing is injected into the use case after construction. All of its
      // dependencies come from the constructor arguments that follow.
      this.countQueryUseCaseProvider =
          CountQueryUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.videoRepository);

      // Arguments are positional and follow each factory's own signature. Here the data source
      // comes last. ReplyPageFetchFactory, KeywordRequestFactory and the TrialAddress factories
      // take their data source before apiService and apiCache instead.
      this.countRequestProvider =
          CountRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.cachedDataProvider);

      // The presenter's injector receives the two request providers, so both must already be
      // assigned above.
      this.videoListPresenterMembersInjector =
          VideoListPresenter2MembersInjector.create(
              countQueryUseCaseProvider, countRequestProvider);

      this.videoListPresenterProvider =
          VideoListPresenter2Factory.create(videoListPresenterMembersInjector);

      this.composeVideoControllerProvider =
          ComposeVideoController_Factory.create(MembersInjectors.noOp());

      // The fragment receives four app-wide providers plus the two built above.
      this.videoListFragmentMembersInjector =
          VideoListFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              videoListPresenterProvider,
              composeVideoControllerProvider);
    }

    /**
     * Fills the fragment's fields. The presenter provider is unscoped, so injecting two fragments,
     * or the same one twice, yields two different VideoListPresenter2 objects.
     */
    @Override
    public void inject(VideoListFragment videoListFragment) {
      videoListFragmentMembersInjector.injectMembers(videoListFragment);
    }
  }

  /**
   * Same seed-then-build rule as the other builders. The fragment must be non-null and set before
   * build().
   */
  private final class VideoListFragmentSubcomponentBuilder
      extends VideoListFragmentModule.VideoListFragmentSubcomponent.Builder {
    private VideoListFragment videoListFragment;

    @Override
    public VideoListFragmentModule.VideoListFragmentSubcomponent build() {
      if (videoListFragment == null) {
        throw new IllegalStateException(
            VideoListFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoListFragment instance) {
      this.videoListFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Needs no per-screen objects. Its injector takes only app-wide providers, including
   * sharedPreferences.
   */
  private final class PublishOptionDialogFragmentSubcomponentImpl
      implements PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent {

    private MembersInjector<PublishOptionDialogFragment> publishOptionDialogFragmentMembersInjector;

    private PublishOptionDialogFragmentSubcomponentImpl(PublishOptionDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final PublishOptionDialogFragmentSubcomponentBuilder builder) {

      this.publishOptionDialogFragmentMembersInjector =
          PublishOptionDialogFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.sharedPreferences);
    }

    @Override
    public void inject(PublishOptionDialogFragment publishOptionDialogFragment) {
      publishOptionDialogFragmentMembersInjector.injectMembers(publishOptionDialogFragment);
    }
  }

  private final class PublishOptionDialogFragmentSubcomponentBuilder
      extends PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder {
    private PublishOptionDialogFragment publishOptionDialogFragment;

    @Override
    public PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent build() {
      if (publishOptionDialogFragment == null) {
        throw new IllegalStateException(
            PublishOptionDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PublishOptionDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublishOptionDialogFragment instance) {
      this.publishOptionDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for HomePersonalMyRepoFragment. It builds two unscoped request providers and a
   * RepoPresenter from them.
   */
  private final class HomePersonalMyRepoFragmentSubcomponentImpl
      implements HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent {

    private Provider<ReplyPageFetch> replyPageFetchProvider;

    private Provider<DetailRequest> detailRequestProvider;

    private MembersInjector<RepoPresenter> repoPresenterMembersInjector;

    private Provider<RepoPresenter> repoPresenterProvider;

    private MembersInjector<HomePersonalMyRepoFragment> homePersonalMyRepoFragmentMembersInjector;

    private HomePersonalMyRepoFragmentSubcomponentImpl(HomePersonalMyRepoFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomePersonalMyRepoFragmentSubcomponentBuilder builder) {

      this.replyPageFetchProvider =
          ReplyPageFetchFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.articleRepository,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.detailRequestProvider =
          DetailRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.productDataSource);

      // The two local request providers must be assigned above this line, since their current
      // values are what the injector keeps.
      this.repoPresenterMembersInjector =
          RepoPresenterMembersInjector.create(
              AppComponentImpl.this.cacheDataSource2,
              AppComponentImpl.this.repoDataSource,
              replyPageFetchProvider,
              detailRequestProvider);

      this.repoPresenterProvider =
          RepoPresenterFactory.create(repoPresenterMembersInjector);

      // Six positional arguments mixing app-wide providers with the local presenter provider. The
      // order follows HomePersonalMyRepoMembersInjector.create.
      this.homePersonalMyRepoFragmentMembersInjector =
          HomePersonalMyRepoMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              repoPresenterProvider,
              AppComponentImpl.this.sharedPreferences,
              AppComponentImpl.this.deviceInfo);
    }

    @Override
    public void inject(HomePersonalMyRepoFragment homePersonalMyRepoFragment) {
      homePersonalMyRepoFragmentMembersInjector.injectMembers(homePersonalMyRepoFragment);
    }
  }

  private final class HomePersonalMyRepoFragmentSubcomponentBuilder
      extends HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder {
    private HomePersonalMyRepoFragment homePersonalMyRepoFragment;

    @Override
    public HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent build() {
      if (homePersonalMyRepoFragment == null) {
        throw new IllegalStateException(
            HomePersonalMyRepoFragment.class.getCanonicalName() + " must be set");
      }
      return new HomePersonalMyRepoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomePersonalMyRepoFragment instance) {
      this.homePersonalMyRepoFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * build() returns AnswerDetailsActivityInjector rather than a SubcomponentImpl class. It still
   * requires the activity to be seeded first.
   */
  private final class AnswerDetailsActivitySubcomponentBuilder
      extends AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder {
    private AnswerDetailsActivity answerDetailsActivity;

    @Override
    public AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent build() {
      if (answerDetailsActivity == null) {
        throw new IllegalStateException(
            AnswerDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new AnswerDetailsActivityInjector(this);
    }

    @Override
    public void seedInstance(AnswerDetailsActivity instance) {
      this.answerDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same rule as the AnswerDetailsActivity builder. The activity must be seeded, or build()
   * throws.
   */
  private final class CompositeQaActivitySubcomponentBuilder
      extends CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder {
    private CompositeQaActivity compositeQaActivity;

    @Override
    public CompositeQaActivityModule.CompositeQaActivitySubcomponent build() {
      if (compositeQaActivity == null) {
        throw new IllegalStateException(
            CompositeQaActivity.class.getCanonicalName() + " must be set");
      }
      return new CompositeQaActivityInjector(this);
    }

    @Override
    public void seedInstance(CompositeQaActivity instance) {
      this.compositeQaActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same rule as the other builders. The fragment must be seeded before build().
   */
  private final class VideoColumnFragmentSubcomponentBuilder
      extends VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder {
    private VideoColumnFragment videoColumnFragment;

    @Override
    public VideoColumnFragmentModule.VideoColumnFragmentSubcomponent build() {
      if (videoColumnFragment == null) {
        throw new IllegalStateException(
            VideoColumnFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoColumnFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoColumnFragment instance) {
      this.videoColumnFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MainGoodsFragment. Five goods use cases, each built from apiService and
   * apiCache with goodsRepository filled in afterwards, are all handed to one unscoped goods
   * presenter.
   */
  private final class MainGoodsFragmentSubcomponentImpl
      implements MainGoodsFragmentModule.MainGoodsFragmentSubcomponent {

    private MembersInjector<GoodsFilterUseCase> goodsFilterUseCaseMembersInjector;

    private Provider<GoodsFilterUseCase> goodsFilterUseCaseProvider;

    private MembersInjector<GoodsDetailUseCase> goodsDetailUseCaseMembersInjector;

    private Provider<GoodsDetailUseCase> goodsDetailUseCaseProvider;

    private MembersInjector<GoodsListUseCase> goodsListUseCaseMembersInjector;

    private Provider<GoodsListUseCase> goodsListUseCaseProvider;

    private MembersInjector<GoodsCountUseCase> goodsCountUseCaseMembersInjector;

    private Provider<GoodsCountUseCase> goodsCountUseCaseProvider;

    private MembersInjector<GoodsByIdUseCase> goodsByIdUseCaseMembersInjector;

    private Provider<GoodsByIdUseCase> goodsByIdUseCaseProvider;

    private MembersInjector goodsPresenterMembersInjector;

    private Provider goodsPresenterProvider;

    private MembersInjector<MainGoodsFragment> mainGoodsFragmentMembersInjector;

    private MainGoodsFragmentSubcomponentImpl(MainGoodsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainGoodsFragmentSubcomponentBuilder builder) {

      // Unlike the noOp use cases elsewhere, the goods use cases get their own members injector
      // carrying goodsRepository. The factory constructs the object from apiService and apiCache
      // and then fills goodsRepository through this injector. So each injector must be assigned
      // before its factory is created.
      this.goodsFilterUseCaseMembersInjector =
          GoodsFilterUseCaseMembersInjector.create(
              AppComponentImpl.this.goodsRepository);

      this.goodsFilterUseCaseProvider =
          GoodsFilterUseCaseFactory.create(
              goodsFilterUseCaseMembersInjector,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.goodsDetailUseCaseMembersInjector =
          GoodsDetailUseCaseMembersInjector.create(
              AppComponentImpl.this.goodsRepository);

      this.goodsDetailUseCaseProvider =
          GoodsDetailUseCaseFactory.create(
              goodsDetailUseCaseMembersInjector,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.goodsListUseCaseMembersInjector =
          GoodsListUseCaseMembersInjector.create(AppComponentImpl.this.goodsRepository);

      this.goodsListUseCaseProvider =
          GoodsListUseCaseFactory.create(
              goodsListUseCaseMembersInjector,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.goodsCountUseCaseMembersInjector =
          GoodsCountUseCaseMembersInjector.create(
              AppComponentImpl.this.goodsRepository);

      this.goodsCountUseCaseProvider =
          GoodsCountUseCaseFactory.create(
              goodsCountUseCaseMembersInjector,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      // GoodsByIdUseCase is wired through RequestMembersInjector and RequestFactory. The pattern
      // is the same as the four use cases above.
      this.goodsByIdUseCaseMembersInjector =
          RequestMembersInjector.create(AppComponentImpl.this.goodsRepository);

      this.goodsByIdUseCaseProvider =
          RequestFactory.create(
              goodsByIdUseCaseMembersInjector,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      // All five use-case providers must be assigned before this point. The injector also takes
      // appRepository, apiService and apiCache in that order after them.
      this.goodsPresenterMembersInjector =
          GoodsPresenter_MembersInjector.create(
              goodsFilterUseCaseProvider,
              goodsDetailUseCaseProvider,
              goodsListUseCaseProvider,
              goodsCountUseCaseProvider,
              goodsByIdUseCaseProvider,
              AppComponentImpl.this.appRepository,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.goodsPresenterProvider =
          GoodsPresenter_Factory.create(goodsPresenterMembersInjector);

      // The fragment gets a new goods presenter from each get(), because the provider is not
      // wrapped in DoubleCheck.
      this.mainGoodsFragmentMembersInjector =
          MainGoodsFragment_MembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              goodsPresenterProvider);
    }

    @Override
    public void inject(MainGoodsFragment mainGoodsFragment) {
      mainGoodsFragmentMembersInjector.injectMembers(mainGoodsFragment);
    }
  }

  private final class MainGoodsFragmentSubcomponentBuilder
      extends MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder {
    private MainGoodsFragment mainGoodsFragment;

    @Override
    public MainGoodsFragmentModule.MainGoodsFragmentSubcomponent build() {
      if (mainGoodsFragment == null) {
        throw new IllegalStateException(MainGoodsFragment.class.getCanonicalName() + " must be set");
      }
      return new MainGoodsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainGoodsFragment instance) {
      this.mainGoodsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PayMethodsActivity. Three tag use cases, each with no field injection, feed
   * one unscoped PayPresenter.
   */
  private final class PayMethodsActivitySubcomponentImpl
      implements PayMethodsActivityModule.PayMethodsActivitySubcomponent {

    private Provider<TagNamesUseCase> tagNamesUseCaseProvider;

    private Provider<TagListUseCase> tagListUseCaseProvider;

    private Provider<TagDetailUseCase> tagDetailUseCaseProvider;

    private MembersInjector<PayPresenter> payPresenterMembersInjector;

    private Provider<PayPresenter> payPresenterProvider;

    private MembersInjector<PayMethodsActivity> payMethodsActivityMembersInjector;

    private PayMethodsActivitySubcomponentImpl(PayMethodsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final PayMethodsActivitySubcomponentBuilder builder) {

      // The three tag factories take the same arguments in the same order: noOp, apiService,
      // apiCache, then repositoryProvider last.
      this.tagNamesUseCaseProvider =
          TagNamesUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.repositoryProvider);

      this.tagListUseCaseProvider =
          TagListUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.repositoryProvider);

      this.tagDetailUseCaseProvider =
          TagDetailUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.repositoryProvider);

      this.payPresenterMembersInjector =
          PayPresenterMembersInjector.create(
              tagNamesUseCaseProvider,
              tagListUseCaseProvider,
              tagDetailUseCaseProvider,
              AppComponentImpl.this.payRepositoryProvider);

      this.payPresenterProvider =
          PayPresenterFactory.create(payPresenterMembersInjector);

      // This injector takes activityInjectorProvider before analytics, the reverse of the fragment
      // injectors. Each create call follows its own signature.
      this.payMethodsActivityMembersInjector =
          PayMethodsActivity_MembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.analyticsTracker,
              payPresenterProvider);
    }

    @Override
    public void inject(PayMethodsActivity payMethodsActivity) {
      payMethodsActivityMembersInjector.injectMembers(payMethodsActivity);
    }
  }

  private final class PayMethodsActivitySubcomponentBuilder
      extends PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder {
    private PayMethodsActivity payMethodsActivity;

    @Override
    public PayMethodsActivityModule.PayMethodsActivitySubcomponent build() {
      if (payMethodsActivity == null) {
        throw new IllegalStateException(
            PayMethodsActivity.class.getCanonicalName() + " must be set");
      }
      return new PayMethodsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PayMethodsActivity instance) {
      this.payMethodsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MainMyFragment. It is the only one here whose builder carries a module
   * instance, and the only one whose request providers are scoped.
   */
  private final class MainMyFragmentSubcomponentImpl
      implements MainMyFragmentModule.MainMyFragmentSubcomponent {

    private Provider<KeyedFetchRequest> keyedFetchRequestProvider;

    private Provider<ResourceRequest> resourceRequestProvider;

    private MembersInjector<UserDetailPresenter> userDetailPresenterMembersInjector;

    private Provider<UserDetailPresenter> userDetailPresenterProvider;

    private MembersInjector<MainMyFragment> mainMyFragmentMembersInjector;

    private MainMyFragmentSubcomponentImpl(MainMyFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainMyFragmentSubcomponentBuilder builder) {

      // DoubleCheck scopes this provider to one MainMyFragment subcomponent. The first get()
      // creates the request, and every later get() through the same subcomponent returns that
      // object. Creation is locked, so two threads cannot each build one. Presenters injected from
      // this subcomponent therefore share one KeyedFetchRequest and one ResourceRequest.
      this.keyedFetchRequestProvider =
          DoubleCheck.provider(
              ProvideKeyedFetchRequestFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.questionsDataSource,
                  AppComponentImpl.this.apiService,
                  AppComponentImpl.this.apiCache));

      // Scoped the same way as keyedFetchRequestProvider. Both are created from the same module
      // and data source but are separate instances.
      this.resourceRequestProvider =
          DoubleCheck.provider(
              ProvideResourceRequestFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.questionsDataSource,
                  AppComponentImpl.this.apiService,
                  AppComponentImpl.this.apiCache));

      // analytics is passed to the presenter as well as to the fragment below.
      this.userDetailPresenterMembersInjector =
          UserDetailPresenterMembersInjector.create(
              AppComponentImpl.this.analytics,
              keyedFetchRequestProvider,
              resourceRequestProvider);

      this.userDetailPresenterProvider =
          UserDetailPresenterFactory.create(userDetailPresenterMembersInjector);

      // Six positional arguments. deviceInfo comes before sharedPreferences here, the reverse of
      // HomePersonalMyRepoMembersInjector.
      this.mainMyFragmentMembersInjector =
          MainMyFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              AppComponentImpl.this.deviceInfo,
              AppComponentImpl.this.sharedPreferences,
              userDetailPresenterProvider);
    }

    @Override
    public void inject(MainMyFragment mainMyFragment) {
      mainMyFragmentMembersInjector.injectMembers(mainMyFragment);
    }
  }

  /**
   * Holds an optional DataModule2 besides the fragment. build() supplies the module if missing but
   * always requires the fragment.
   */
  private final class MainMyFragmentSubcomponentBuilder
      extends MainMyFragmentModule.MainMyFragmentSubcomponent.Builder {
    private DataModule2 dataModule;

    private MainMyFragment mainMyFragment;

    @Override
    public MainMyFragmentModule.MainMyFragmentSubcomponent build() {
      // The module is optional. When none was supplied, a default DataModule2 is created, so
      // initialize never sees a null module. This happens before the fragment check, so a missing
      // fragment still fails the build even after the module is defaulted.
      if (dataModule == null) {
        this.dataModule = new DataModule2();
      }
      if (mainMyFragment == null) {
        throw new IllegalStateException(MainMyFragment.class.getCanonicalName() + " must be set");
      }
      return new MainMyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainMyFragment instance) {
      this.mainMyFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SettingActivity. Three unscoped request use cases feed a presenter that is
   * scoped to this subcomponent.
   */
  private final class SettingActivitySubcomponentImpl
      implements SettingActivityModule.SettingActivitySubcomponent {

    private Provider<EmptyRequest> emptyRequestProvider;

    private Provider<NoParamUseCase> noParamUseCaseProvider;

    private Provider<ResourceQueryRequest> resourceQueryRequestProvider;

    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

    private Provider<SettingPresenter> settingPresenterProvider;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SettingActivitySubcomponentBuilder builder) {

      // EmptyRequestFactory takes the data source last, while NoParamUseCaseFactory below takes it
      // first. Keep each call in its own factory's order.
      this.emptyRequestProvider =
          EmptyRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.questionsDataSource);

      this.noParamUseCaseProvider =
          NoParamUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.questionsDataSource,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      // This is the only request here built from brandDataSource. The others in this subcomponent
      // use questionsDataSource.
      this.resourceQueryRequestProvider =
          ResourceQueryRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.brandDataSource,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      // Seven positional arguments interleave the three local request providers with app-wide ones
      // such as okHttpClient and socialManager. The order follows
      // SettingPresenterMembersInjector.create.
      this.settingPresenterMembersInjector =
          SettingPresenterMembersInjector.create(
              emptyRequestProvider,
              AppComponentImpl.this.localSettingsProvider,
              noParamUseCaseProvider,
              AppComponentImpl.this.okHttpClient,
              AppComponentImpl.this.analytics,
              resourceQueryRequestProvider,
              AppComponentImpl.this.socialManager);

      // Among the presenters, only SettingPresenter and TrialAddressPresenter are wrapped in
      // DoubleCheck. Every injection through one of these subcomponents gets the same presenter,
      // created lazily on the first request. The other presenter factories are unscoped, and each
      // get() builds a new object.
      this.settingPresenterProvider =
          DoubleCheck.provider(SettingPresenterFactory.create(settingPresenterMembersInjector));

      this.settingActivityMembersInjector =
          SettingActivityInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.analyticsTracker,
              settingPresenterProvider);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      settingActivityMembersInjector.injectMembers(settingActivity);
    }
  }

  private final class SettingActivitySubcomponentBuilder
      extends SettingActivityModule.SettingActivitySubcomponent.Builder {
    private SettingActivity settingActivity;

    @Override
    public SettingActivityModule.SettingActivitySubcomponent build() {
      if (settingActivity == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.settingActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SplashActivity2. Only KeywordRequest is local. The presenter is unscoped, so
   * each injection builds a new one.
   */
  private final class SplashActivity2SubcomponentImpl
      implements SplashActivity2Module.SplashActivity2Subcomponent {

    private Provider<KeywordRequest> keywordRequestProvider;

    private MembersInjector<SplashPresenter2> splashPresenterMembersInjector;

    private Provider<SplashPresenter2> splashPresenterProvider;

    private MembersInjector<SplashActivity2> splashActivity2MembersInjector;

    private SplashActivity2SubcomponentImpl(SplashActivity2SubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashActivity2SubcomponentBuilder builder) {

      this.keywordRequestProvider =
          KeywordRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.questionsDataSource,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      // The presenter injector draws mostly on app-wide providers. keywordRequestProvider is its
      // only per-screen argument and must be assigned above.
      this.splashPresenterMembersInjector =
          SplashPresenter2MembersInjector.create(
              AppComponentImpl.this.launchDataSource,
              AppComponentImpl.this.localSettingsProvider,
              keywordRequestProvider,
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.appConfigProvider,
              AppComponentImpl.this.appRepository);

      this.splashPresenterProvider =
          SplashPresenter2Factory.create(splashPresenterMembersInjector);

      this.splashActivity2MembersInjector =
          SplashActivity2_MembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.analyticsTracker,
              splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity2 splashActivity2) {
      splashActivity2MembersInjector.injectMembers(splashActivity2);
    }
  }

  private final class SplashActivity2SubcomponentBuilder
      extends SplashActivity2Module.SplashActivity2Subcomponent.Builder {
    private SplashActivity2 splashActivity2;

    @Override
    public SplashActivity2Module.SplashActivity2Subcomponent build() {
      if (splashActivity2 == null) {
        throw new IllegalStateException(SplashActivity2.class.getCanonicalName() + " must be set");
      }
      return new SplashActivity2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity2 instance) {
      this.splashActivity2 = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for TrialAddressActivity. Three request use cases, all built from
   * questionsDataSource, feed one presenter that is shared within the subcomponent.
   */
  private final class TrialAddressActivitySubcomponentImpl
      implements TrialAddressActivityModule.TrialAddressActivitySubcomponent {

    private Provider<StringKeyUseCase> stringKeyUseCaseProvider;

    private Provider<LongUseCase> longUseCaseProvider;

    private Provider<AddressSaveRequest> addressSaveRequestProvider;

    private MembersInjector<TrialAddressPresenter> trialAddressPresenterMembersInjector;

    private Provider<TrialAddressPresenter> trialAddressPresenterProvider;

    private MembersInjector<TrialAddressActivity> trialAddressActivityMembersInjector;

    private TrialAddressActivitySubcomponentImpl(TrialAddressActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TrialAddressActivitySubcomponentBuilder builder) {

      // The three factories here all take noOp, questionsDataSource, apiService and apiCache in
      // that order.
      this.stringKeyUseCaseProvider =
          StringKeyUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.questionsDataSource,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.longUseCaseProvider =
          LongUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.questionsDataSource,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      this.addressSaveRequestProvider =
          AddressSaveRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.questionsDataSource,
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache);

      // The presenter injector takes the three local providers in the order string key, long,
      // address save.
      this.trialAddressPresenterMembersInjector =
          TrialAddressPresenterMembersInjector.create(
              stringKeyUseCaseProvider,
              longUseCaseProvider,
              addressSaveRequestProvider);

      // Scoped like SettingPresenter. There is one TrialAddressPresenter per subcomponent
      // instance, shared by repeated injections through it.
      this.trialAddressPresenterProvider =
          DoubleCheck.provider(
              TrialAddressPresenterFactory.create(trialAddressPresenterMembersInjector));

      this.trialAddressActivityMembersInjector =
          TrialAddressActivityInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.analyticsTracker,
              trialAddressPresenterProvider);
    }

    @Override
    public void inject(TrialAddressActivity trialAddressActivity) {
      trialAddressActivityMembersInjector.injectMembers(trialAddressActivity);
    }
  }

  private final class TrialAddressActivitySubcomponentBuilder
      extends TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder {
    private TrialAddressActivity trialAddressActivity;

    @Override
    public TrialAddressActivityModule.TrialAddressActivitySubcomponent build() {
      if (trialAddressActivity == null) {
        throw new IllegalStateException(
            TrialAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new TrialAddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TrialAddressActivity instance) {
      this.trialAddressActivity = Preconditions.checkNotNull(instance);
    }
  }
}
