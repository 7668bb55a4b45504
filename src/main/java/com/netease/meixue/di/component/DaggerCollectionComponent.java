/*
 * Builds the object graph for the collection screens from a RepositoryModule and an AppComponent,
 * and injects it into one activity and three fragments. Builder takes an optional module,
 * defaulting to a new RepositoryModule, and a required AppComponent. build() then runs the private
 * constructor, whose initialize() wires every provider once. AppComponent accessors are wrapped as
 * Providers, and the RepositoryModule factories turn the executor, scheduler and CollectionService
 * into cached use cases. Presenters built from those use cases feed the fragment injectors, and
 * each inject method just forwards to the matching prebuilt MembersInjector.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectionListUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.KeywordUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.SingleStringUseCase;
import com.netease.meixue.data.g.collection.TargetIdUseCase;
import com.netease.meixue.data.g.collection.TripleFieldUseCase;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.PairQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequestFactory;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.ProvideCacheControlUseCaseFactory;
import com.netease.meixue.di.data.ProvideCollectionListUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideCollectionsUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideKeywordUseCaseFactory;
import com.netease.meixue.di.data.ProvidePairUseCaseFactory;
import com.netease.meixue.di.data.ProvideSingleStringUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideTargetIdUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModuleProvideTripleFieldUseCaseFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.presenter.CollectionPresenter;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CollectionPresenterFactory;
import com.netease.meixue.presenter.CollectionPresenterMembersInjector;
import com.netease.meixue.presenter.CollectionsPresenter;
import com.netease.meixue.presenter.CollectionsPresenterFactory;
import com.netease.meixue.presenter.CollectionsPresenterMembersInjector;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.collection.CreateCollectionsActivity;
import com.netease.meixue.view.activity.collection.CreateCollectionsActivityMembersInjector;
import com.netease.meixue.view.fragment.collection.CollectionDetailsEditFragment;
import com.netease.meixue.view.fragment.collection.CollectionDetailsEditFragmentMembersInjector;
import com.netease.meixue.view.fragment.collection.CollectionDetailsFragment;
import com.netease.meixue.view.fragment.collection.CollectionDetailsFragmentMembersInjector;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionComponent implements CollectionComponent {
  private MembersInjector<CreateCollectionsActivity> createCollectionsInjector;

  /**
   * Cached per component through DoubleCheck and shared by CreateCollectionsActivity and the
   * CollectionPresenter2 injector.
   */
  private Provider<CollectionsUseCase> collectionDetailsProvider;

  private Provider<TaskExecutor> collectionDbProvider;

  private Provider<SchedulerProvider> brandDbProvider;

  private Provider<CollectionService> collectionCacheProvider;

  private Provider<RxBus> collectionUtilsProvider;

  private Provider<ActivityNavigator> appPreferencesProvider;

  private Provider<AccountManager> appProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private MembersInjector<CollectionPresenter> collectionPresenterInjector;

  /**
   * Uncached here: CollectionDetailsFragment and CollectionDetailsEditFragment injections each ask
   * CollectionPresenterFactory separately.
   */
  private Provider<CollectionPresenter> collectionPresenterProvider;

  private Provider<ShareManager> socialProvider;

  /**
   * This provider and the next three, plus collectionLocalProvider, are all DoubleCheck-cached and
   * all feed CollectionPresenter; collectionMemberProvider also feeds CollectionPresenter2.
   */
  private Provider<SingleStringUseCase> collectionFollowProvider;

  private Provider<TargetIdUseCase> collectionSearchProvider;

  private Provider<PairUseCase> collectionMemberProvider;

  private Provider<TripleFieldUseCase> collectionRemoteProvider;

  private Provider<CollectionListUseCase> collectionLocalProvider;

  private MembersInjector<CollectionDetailsFragment> collectionDetailsInjector;

  /**
   * Uncached CollectionPresenter2 provider, used directly by CollectionDetailsFragment and also
   * inside the GrowGrassPresenter injector.
   */
  private Provider<CollectionPresenter2> collectionRepoProvider;

  private Provider<com.netease.meixue.data.g.collection.CollectProductsUseCase> collectionMediaProvider;

  private Provider<CacheControlUseCase> collectionTagProvider;

  private MembersInjector<CollectionPresenter2> collectionRepoInjector;

  private MembersInjector<MainMyCollectionsFragment> mainCollectionsInjector;

  private Provider<CollectionsPresenter> collectionFeedProvider;

  private MembersInjector<CollectionsPresenter> collectionFeedInjector;

  private Provider<KeywordUseCase> collectionTagDataProvider;

  /**
   * Uncached GrowGrassPresenter provider, whose injector sets a CollectionPresenter2 taken from
   * collectionRepoProvider.
   */
  private Provider<GrowGrassPresenter> collectionUseCaseProvider;

  private MembersInjector<CollectionDetailsEditFragment> collectionEditInjector;

  private MembersInjector<GrowGrassPresenter> collectionApiInjector;

  private Provider<ProductQueryRequest> collectionLocalDataProvider;

  private Provider<PairQueryRequest> collectionRemoteDataProvider;

  private Provider<ProductService> collectionDataProvider;

  /**
   * LoginChecker provider built from AccountManager, ActivityNavigator and RxBus; it is uncached
   * and used by CollectionPresenter2 and MainMyCollectionsFragment.
   */
  private Provider<LoginChecker> collectionUploadProvider;

  /**
   * Only build() calls this, after it has made sure collectionModule and appComponent are
   * non-null.
   */
  private DaggerCollectionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because every factory and injector receives the
   * Provider values the fields hold when it is created. The adapters and RepositoryModule
   * providers must be assigned before the presenters that take them, or those presenters would be
   * wired with null.
   */
  private void initialize(final Builder builder) {
    this.appPreferencesProvider = new CollectionPreferencesProvider(builder.appComponent);
    this.appProvider = new CollectionAppProvider(builder.appComponent);
    this.utilsProvider = new CollectionSettingsProvider(builder.appComponent);
    // collectionDbProvider yields the TaskExecutor and brandDbProvider the SchedulerProvider.
    // Every RepositoryModule factory below takes them in that order, followed by the
    // CollectionService.
    this.collectionDbProvider = new CollectionRepositoryProvider(builder.appComponent);
    this.brandDbProvider = new CollectionDbProvider(builder.appComponent);
    this.collectionCacheProvider = new CollectionCacheProvider(builder.appComponent);
    // Every RepositoryModule use case in this method is wrapped in DoubleCheck, so each is built
    // at most once per component and shared by all screens and presenters injected from it.
    this.collectionDetailsProvider =
        dagger.internal.DoubleCheck.provider(
            RepositoryModuleProvideCollectionsUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    // This RxBus adapter is shared by the create-collections activity, LoginChecker,
    // CollectionPresenter2 and three fragment injectors.
    this.collectionUtilsProvider = new CollectionUtilsProvider(builder.appComponent);
    this.createCollectionsInjector =
        CreateCollectionsActivityMembersInjector.create(
            appPreferencesProvider,
            appProvider,
            utilsProvider,
            collectionDetailsProvider,
            collectionUtilsProvider);
    this.collectionRemoteProvider =
        dagger.internal.DoubleCheck.provider(
            RepositoryModuleProvideTripleFieldUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    this.collectionLocalProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideCollectionListUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    this.collectionMemberProvider =
        dagger.internal.DoubleCheck.provider(
            ProvidePairUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    this.collectionSearchProvider =
        dagger.internal.DoubleCheck.provider(
            RepositoryModuleProvideTargetIdUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    this.collectionFollowProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideSingleStringUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    this.socialProvider = new CollectionSocialProvider(builder.appComponent);
    // CollectionPresenter receives AccountManager, the five cached use cases above and the
    // ShareManager assigned just before this call.
    this.collectionPresenterInjector =
        CollectionPresenterMembersInjector.create(
            appProvider,
            collectionRemoteProvider,
            collectionLocalProvider,
            collectionMemberProvider,
            collectionSearchProvider,
            collectionFollowProvider,
            socialProvider);
    this.collectionPresenterProvider =
        CollectionPresenterFactory.create(collectionPresenterInjector);
    this.collectionTagProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideCacheControlUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    this.collectionMediaProvider =
        dagger.internal.DoubleCheck.provider(
            com.netease.meixue.di.data.RepositoryModuleProvideCollectProductsUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    // Must be assigned before collectionRepoInjector, which takes it.
    this.collectionUploadProvider =
        LoginCheckerFactory.create(appProvider, appPreferencesProvider, collectionUtilsProvider);
    // CollectionPresenter2's injector combines four cached use cases with AccountManager,
    // LoginChecker and RxBus. Instances themselves come from ReviewPresenterFactory on the next
    // assignment.
    this.collectionRepoInjector =
        com.netease.meixue.presenter.CorePresenterMembersInjector.create(
            collectionDetailsProvider,
            collectionTagProvider,
            collectionMediaProvider,
            collectionMemberProvider,
            appProvider,
            collectionUploadProvider,
            collectionUtilsProvider);
    this.collectionRepoProvider =
        com.netease.meixue.presenter.ReviewPresenterFactory.create(collectionRepoInjector);
    // Depends on collectionRepoProvider, so it has to follow that assignment.
    this.collectionApiInjector =
        com.netease.meixue.presenter.action.GrowGrassPresenter_MembersInjector.create(
            collectionRepoProvider);
    this.collectionDataProvider = new CollectionDataProvider(builder.appComponent);
    // No-op injectors, so these query requests get only ProductService, TaskExecutor and
    // SchedulerProvider; ProductService comes first here, unlike in the RepositoryModule
    // factories.
    this.collectionLocalDataProvider =
        ProductQueryRequestFactory.create(
            MembersInjectors.noOp(), collectionDataProvider, collectionDbProvider, brandDbProvider);
    this.collectionRemoteDataProvider =
        PairQueryRequestFactory.create(
            MembersInjectors.noOp(), collectionDataProvider, collectionDbProvider, brandDbProvider);
    // The factory takes the injector plus both query-request providers; only
    // CollectionDetailsFragment uses the resulting uncached provider.
    this.collectionUseCaseProvider =
        com.netease.meixue.presenter.action.GrowGrassPresenter_Factory.create(
            collectionApiInjector, collectionLocalDataProvider, collectionRemoteDataProvider);
    // CollectionDetailsFragment receives three presenters, CollectionPresenter,
    // CollectionPresenter2 and GrowGrassPresenter, each from a provider this component does not
    // cache.
    this.collectionDetailsInjector =
        CollectionDetailsFragmentMembersInjector.create(
            appProvider,
            appPreferencesProvider,
            utilsProvider,
            collectionPresenterProvider,
            collectionRepoProvider,
            collectionUseCaseProvider,
            collectionUtilsProvider);
    // KeywordUseCase is used only by CollectionsPresenter, just below.
    this.collectionTagDataProvider =
        dagger.internal.DoubleCheck.provider(
            RepositoryModuleProvideKeywordUseCaseFactory.create(
                builder.collectionModule,
                collectionDbProvider,
                brandDbProvider,
                collectionCacheProvider));
    // CollectionsPresenter also reuses the cached CacheControlUseCase that CollectionPresenter2
    // receives.
    this.collectionFeedInjector =
        CollectionsPresenterMembersInjector.create(
            appProvider, collectionTagDataProvider, collectionTagProvider);
    this.collectionFeedProvider =
        CollectionsPresenterFactory.create(collectionFeedInjector);
    // The main collections fragment receives CollectionsPresenter and the same LoginChecker
    // provider as CollectionPresenter2.
    this.mainCollectionsInjector =
        MainMyCollectionsFragmentMembersInjector.create(
            appProvider,
            appPreferencesProvider,
            utilsProvider,
            collectionFeedProvider,
            collectionUploadProvider,
            collectionUtilsProvider);
    // The edit fragment shares the uncached CollectionPresenter provider with the details
    // fragment. Whether the two get one instance therefore depends on CollectionPresenterFactory
    // alone.
    this.collectionEditInjector =
        CollectionDetailsEditFragmentMembersInjector.create(
            appProvider,
            appPreferencesProvider,
            utilsProvider,
            collectionPresenterProvider,
            collectionUtilsProvider);
  }

  /**
   * Each inject call forwards to a MembersInjector built once in initialize().
   */
  @Override
  public void inject(CreateCollectionsActivity activity) {
    createCollectionsInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectionDetailsFragment fragment) {
    collectionDetailsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MainMyCollectionsFragment fragment) {
    mainCollectionsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CollectionDetailsEditFragment fragment) {
    collectionEditInjector.injectMembers(fragment);
  }

  /**
   * Only the AppComponent is mandatory; the RepositoryModule may be left unset.
   */
  public static final class Builder {
    private RepositoryModule collectionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fills in a default RepositoryModule when none was given, then throws IllegalStateException
     * if the AppComponent is still missing.
     */
    public CollectionComponent build() {
      if (collectionModule == null) {
        this.collectionModule = new RepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it is optional because build()
     * supplies a default module.
     */
    public Builder repositoryModule(RepositoryModule collectionModule) {
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    /**
     * Stores the required AppComponent after a null check; the graph is only wired later, in the
     * component constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter keeps the AppComponent and calls one accessor on every get(). A null return
   * throws NullPointerException with the given message when get() is called, not at build().
   */
  private static class CollectionDataProvider implements Provider<ProductService> {
    private final AppComponent appComponent;

    CollectionDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductService get() {
      return Preconditions.checkNotNull(appComponent.productService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * TaskExecutor adapter, stored in the collectionDbProvider field.
   */
  private static class CollectionRepositoryProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    CollectionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionPreferencesProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    CollectionPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionAppProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    CollectionAppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionUtilsProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    CollectionUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionCacheProvider implements Provider<CollectionService> {
    private final AppComponent appComponent;

    CollectionCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CollectionService get() {
      return Preconditions.checkNotNull(appComponent.collectionService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionSocialProvider implements Provider<ShareManager> {
    private final AppComponent appComponent;

    CollectionSocialProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShareManager get() {
      return Preconditions.checkNotNull(appComponent.socialShareManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CollectionSettingsProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    CollectionSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * SchedulerProvider adapter, stored in the brandDbProvider field.
   */
  private static class CollectionDbProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    CollectionDbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
