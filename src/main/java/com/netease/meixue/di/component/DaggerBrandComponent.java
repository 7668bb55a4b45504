/*
 * Builds the object graph for the brand screens from a BrandModule and an AppComponent, and
 * injects it into two brand activities and three brand fragments. Builder collects both inputs,
 * build() rejects either one if it is missing, and the private constructor then runs initialize()
 * once. initialize() stores every Provider and MembersInjector in a field. Small nested adapters
 * turn AppComponent accessor methods into Providers, the BrandModule factories turn those into
 * requests and use cases, and presenter providers sit on top of those. Each inject method only
 * hands its target to the matching prebuilt MembersInjector, so the wiring is fixed at
 * construction and reused by every later injection.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.brand.BrandContentFragment;
import com.netease.meixue.brand.BrandContentFragment_MembersInjector;
import com.netease.meixue.brand.BrandNewProductsActivity;
import com.netease.meixue.brand.BrandNewProductsActivity_MembersInjector;
import com.netease.meixue.brand.BrandPresenter;
import com.netease.meixue.brand.BrandPresenter_Factory;
import com.netease.meixue.brand.BrandPresenter_MembersInjector;
import com.netease.meixue.brand.BrandProductsFragment;
import com.netease.meixue.brand.BrandProductsFragmentMembersInjector;
import com.netease.meixue.brand.BrandProductsPresenterFactory;
import com.netease.meixue.brand.BrandProductsPresenterMembersInjector;
import com.netease.meixue.brand.BrandReposActivity;
import com.netease.meixue.brand.BrandReposActivityMembersInjector;
import com.netease.meixue.brand.request.BrandContentRequest;
import com.netease.meixue.brand.request.BrandPagedRequest;
import com.netease.meixue.brand.request.BrandProductsRequest;
import com.netease.meixue.brand.request.BrandReposRequest;
import com.netease.meixue.brand.BrandContentPresenter;
import com.netease.meixue.brand.BrandProductsPresenter;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.product.ProductDetailUseCase;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.di.data.BrandModuleProvideBrandDetailFactory;
import com.netease.meixue.di.data.BrandModuleProvideBrandListFactory;
import com.netease.meixue.di.data.BrandModuleProvideBrandProductFactory;
import com.netease.meixue.di.data.BrandModuleProvideBrandSearchFactory;
import com.netease.meixue.di.data.BrandModuleProvideDataGroupFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BrandDetailsFragment;
import com.netease.meixue.view.fragment.BrandDetailsFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBrandComponent implements BrandComponent {
  private MembersInjector<BrandDetailsFragment> brandDetailsInjector;

  /**
   * Wrapped in DoubleCheck, so every BrandDetailsFragment injected by one component instance
   * receives the same BrandPresenter.
   */
  private Provider<BrandPresenter> brandPresenterProvider;

  private MembersInjector<BrandPresenter> brandPresenterInjector;

  /**
   * Holds the ProductDetailUseCase built by the BrandModule data-group factory, cached once per
   * component through DoubleCheck.
   */
  private Provider<ProductDetailUseCase> brandRepositoryProvider;

  private Provider<TaskExecutor> brandDbProvider;

  private Provider<SchedulerProvider> collectionDbProvider;

  private Provider<BrandService> brandCacheProvider;

  private Provider<PagedCursorRequest> brandRemoteProvider;

  private Provider<IntStringRequest> brandLocalProvider;

  private Provider<ShareManager> socialProvider;

  private Provider<AccountManager> appProvider;

  private Provider<ActivityNavigator> appPreferencesProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private Provider<UserService> dataSourceProvider;

  private MembersInjector<BrandProductsFragment> brandProductsInjector;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no instance; each BrandProductsFragment
   * injection asks BrandProductsPresenterFactory again.
   */
  private Provider<BrandProductsPresenter> brandProductsPresenterProvider;

  private MembersInjector<BrandProductsPresenter> brandProductsPresenterInjector;

  private Provider<BrandProductsRequest> brandProductsRepoProvider;

  private Provider<BrandPagedRequest> brandNewRepoProvider;

  private MembersInjector<BrandContentFragment> brandContentMembersInjector;

  private MembersInjector<BrandReposActivity> brandReposInjector;

  private MembersInjector<BrandNewProductsActivity> brandNewProductsInjector;

  private Provider<BrandContentPresenter> brandContentProvider;

  private Provider<BrandReposRequest> brandReposProvider;

  private Provider<BrandContentRequest> brandNewProductsProvider;

  private MembersInjector<BrandContentPresenter> brandContentInjector;

  private Provider<RxBus> toolsProvider;

  private Provider<CommentService> productApiProvider;

  private Provider<FeedUseCase> productRepositoryProvider;

  /**
   * Holds the PraisePresenter, cached per component, which BrandContentFragment receives next to
   * its BrandContentPresenter.
   */
  private Provider<PraisePresenter> brandApiProvider;

  /**
   * Only Builder.build() calls this, after it has checked that both brandModule and appComponent
   * are set, so initialize() can read them directly.
   */
  private DaggerBrandComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory and injector receives the Provider objects the fields hold at
   * the moment it is created, so every adapter or upstream provider must be assigned before any
   * line that passes it on. Moving a dependent line above its inputs would hand null to that
   * factory.
   */
  private void initialize(final Builder builder) {
    // Adapters over AppComponent: each get() calls the matching accessor again, so whether the
    // same instance returns depends on AppComponent.
    this.appProvider = new AppProvider(builder.appComponent);
    this.appPreferencesProvider = new PreferencesProvider(builder.appComponent);
    this.utilsProvider = new SettingsProvider(builder.appComponent);
    this.brandDbProvider = new BrandDbProvider(builder.appComponent);
    this.collectionDbProvider = new ProductRepositoryProvider(builder.appComponent);
    this.brandCacheProvider = new CacheProvider(builder.appComponent);
    // All five BrandModule factories in this method take brandDbProvider (a TaskExecutor),
    // collectionDbProvider (a SchedulerProvider) and brandCacheProvider (a BrandService), in that
    // order. DoubleCheck makes this one build its ProductDetailUseCase at most once per component.
    this.brandRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            BrandModuleProvideDataGroupFactory.create(
                builder.brandModule,
                brandDbProvider,
                collectionDbProvider,
                brandCacheProvider));
    this.dataSourceProvider = new DataSourceProvider(builder.appComponent);
    // Both request providers get a no-op MembersInjector, so the requests they create receive no
    // field injection, only what the three providers passed here supply.
    this.brandRemoteProvider =
        PagedCursorRequestFactory.create(
            MembersInjectors.noOp(), brandDbProvider, collectionDbProvider, dataSourceProvider);
    this.brandLocalProvider =
        IntStringRequestFactory.create(
            MembersInjectors.noOp(), brandDbProvider, collectionDbProvider, dataSourceProvider);
    this.socialProvider = new SocialProvider(builder.appComponent);
    // BrandPresenter is created by its factory with this injector and filled from these six
    // providers; the ShareManager adapter is assigned just above for this call.
    this.brandPresenterInjector =
        BrandPresenter_MembersInjector.create(
            brandRepositoryProvider,
            brandRemoteProvider,
            brandLocalProvider,
            appProvider,
            utilsProvider,
            socialProvider);
    this.brandPresenterProvider =
        dagger.internal.DoubleCheck.provider(BrandPresenter_Factory.create(brandPresenterInjector));
    this.toolsProvider = new UtilsProvider(builder.appComponent);
    // Besides the cached presenter, the fragment gets the AccountManager, ActivityNavigator,
    // LoginInterceptor and RxBus adapters directly.
    this.brandDetailsInjector =
        BrandDetailsFragmentMembersInjector.create(
            appProvider, appPreferencesProvider, utilsProvider, brandPresenterProvider, toolsProvider);
    // Uncached and shared by BrandProductsPresenter and BrandNewProductsActivity, so each of those
    // injections asks the factory again rather than reusing one BrandProductsRequest.
    this.brandProductsRepoProvider =
        BrandModuleProvideBrandListFactory.create(
            builder.brandModule, brandDbProvider, collectionDbProvider, brandCacheProvider);
    // The BrandPagedRequest is cached per component through DoubleCheck, unlike the products
    // request just above.
    this.brandNewRepoProvider =
        dagger.internal.DoubleCheck.provider(
            BrandModuleProvideBrandSearchFactory.create(
                builder.brandModule, brandDbProvider, collectionDbProvider, brandCacheProvider));
    this.brandProductsPresenterInjector =
        BrandProductsPresenterMembersInjector.create(brandProductsRepoProvider, brandNewRepoProvider);
    this.brandProductsPresenterProvider =
        BrandProductsPresenterFactory.create(brandProductsPresenterInjector);
    this.brandProductsInjector =
        BrandProductsFragmentMembersInjector.create(
            appProvider, appPreferencesProvider, utilsProvider, brandProductsPresenterProvider);
    // brandReposProvider feeds both BrandContentPresenter and BrandReposActivity, and neither this
    // provider nor the detail one below is cached.
    this.brandReposProvider =
        BrandModuleProvideBrandProductFactory.create(
            builder.brandModule, brandDbProvider, collectionDbProvider, brandCacheProvider);
    this.brandNewProductsProvider =
        BrandModuleProvideBrandDetailFactory.create(
            builder.brandModule, brandDbProvider, collectionDbProvider, brandCacheProvider);
    // The content presenter takes the repos and detail request providers; its own provider below
    // is also uncached.
    this.brandContentInjector =
        com.netease.meixue.brand.BrandContentPresenter_MembersInjector.create(
            brandReposProvider, brandNewProductsProvider);
    this.brandContentProvider =
        com.netease.meixue.brand.BrandContentPresenter_Factory.create(brandContentInjector);
    // CommentService adapter that feeds FeedUseCase, which in turn backs the cached
    // PraisePresenter.
    this.productApiProvider = new BrandRepositoryProvider(builder.appComponent);
    this.productRepositoryProvider =
        FeedUseCaseFactory.create(
            MembersInjectors.noOp(), productApiProvider, brandDbProvider, collectionDbProvider);
    // PraisePresenter gets a no-op injector, so only productRepositoryProvider reaches its
    // factory; DoubleCheck keeps one instance per component.
    this.brandApiProvider =
        dagger.internal.DoubleCheck.provider(
            PraisePresenter_Factory.create(MembersInjectors.noOp(), productRepositoryProvider));
    this.brandContentMembersInjector =
        BrandContentFragment_MembersInjector.create(
            appProvider,
            appPreferencesProvider,
            utilsProvider,
            brandContentProvider,
            brandApiProvider);
    // Both activity injectors take ActivityNavigator before AccountManager, the reverse of the
    // fragment injectors above.
    this.brandReposInjector =
        BrandReposActivityMembersInjector.create(
            appPreferencesProvider, appProvider, utilsProvider, brandReposProvider);
    this.brandNewProductsInjector =
        BrandNewProductsActivity_MembersInjector.create(
            appPreferencesProvider, appProvider, utilsProvider, brandProductsRepoProvider);
  }

  /**
   * Each inject call reuses the injector built in initialize(); nothing is rebuilt per call.
   */
  @Override
  public void inject(BrandDetailsFragment fragment) {
    brandDetailsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BrandProductsFragment fragment) {
    brandProductsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BrandContentFragment fragment) {
    brandContentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BrandReposActivity activity) {
    brandReposInjector.injectMembers(activity);
  }

  @Override
  public void inject(BrandNewProductsActivity activity) {
    brandNewProductsInjector.injectMembers(activity);
  }

  /**
   * build() checks the module first, then the AppComponent, and throws IllegalStateException
   * naming whichever is still null.
   */
  public static final class Builder {
    private BrandModule brandModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Delegates to appComponent(...), so it also rejects null at once.
     */
    public Builder applicationComponent(AppComponent appComponent) {
        return appComponent(appComponent);
    }

    public BrandComponent build() {
      if (brandModule == null) {
        throw new IllegalStateException(BrandModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrandComponent(this);
    }

    // The module is only null-checked; this component does not use it.
    @Deprecated
    public Builder activityModule(ActivityModule deprecatedModule) {
      Preconditions.checkNotNull(deprecatedModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at set time, so a null argument fails
     * here instead of at build()'s IllegalStateException check.
     */
    public Builder brandModule(BrandModule brandModule) {
      this.brandModule = Preconditions.checkNotNull(brandModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested adapter holds the AppComponent and calls one accessor on every get(). A null
   * result throws NullPointerException with the given message when get() is called, not when the
   * component is built.
   */
  private static class CacheProvider implements Provider<BrandService> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrandService get() {
      return Preconditions.checkNotNull(appComponent.brandService(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class BrandDbProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    BrandDbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements Provider<UserService> {
    private final AppComponent appComponent;

    DataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BrandRepositoryProvider implements Provider<CommentService> {
    private final AppComponent appComponent;

    BrandRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommentService get() {
      return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class SettingsProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
