/*
 * Builds the object graph for ProductSelectFragment and injects it. The builder needs a DataModule
 * and an AppComponent, and creates a UseCaseModule itself. initialize first wraps AppComponent
 * services in adapter providers. It then builds two search use cases from UseCaseModule, a product
 * request from DataModule and an uncached one from a factory. Next it builds
 * ProductSearchPresenter on those, two adapters and a mapper, and last the fragment's members
 * injector. DoubleCheck-wrapped providers keep one instance per component.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SearchProductAdapter;
import com.netease.meixue.adapter.SearchProductAdapterFactory;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.product.ReviewListRequest;
import com.netease.meixue.data.request.product.ReviewListRequestFactory;
import com.netease.meixue.data.request.product.SingleKeyRequest;
import com.netease.meixue.data.g.search.SearchListUseCase;
import com.netease.meixue.data.g.search.SearchSuggestUseCase;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.di.data.CommentRepositoryFactory;
import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.di.data.PostRepositoryFactory;
import com.netease.meixue.di.data.ReportFactory;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.BrandSummaryMapperFactory;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapperFactory;
import com.netease.meixue.mapper.SkuNoteMapper_Factory;
import com.netease.meixue.presenter.ProductSearchPresenter;
import com.netease.meixue.presenter.ProductSearchPresenterFactory;
import com.netease.meixue.search.SuggestionAdapter;
import com.netease.meixue.search.SuggestionAdapter_Factory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.ProductSelectFragment;
import com.netease.meixue.view.fragment.ProductSelectFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * inject is the only entry point, and it uses the single injector field.
 */
public final class DaggerProductSelectComponent implements ProductSelectComponent {
  private MembersInjector<ProductSelectFragment> injector;

  /**
   * Field names and supplied types do not line up one to one: modelProvider supplies
   * SearchService, remoteProvider TaskExecutor and sessionModelProvider ProductService.
   */
  private Provider<AccountManager> appProvider;

  private Provider<ActivityNavigator> userStoreProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private Provider<SearchService> modelProvider;

  private Provider<TaskExecutor> remoteProvider;

  private Provider<SchedulerProvider> repositoryProvider;

  private Provider<SearchListUseCase> productRepositoryProvider;

  private Provider<ProductService> sessionModelProvider;

  private Provider<SingleKeyRequest> productUseCaseProvider;

  private Provider<ReviewListRequest> productListUseCaseProvider;

  private Provider<SearchSuggestUseCase> productDetailRepositoryProvider;

  private Provider<ProductSearchPresenter> presenterProvider;

  private Provider<SearchProductAdapter> searchProvider;

  private Provider<ProductMapper> eventProvider;

  private Provider<SuggestionAdapter> searchUseCaseProvider;

  /**
   * Only build() calls this, after its checks; the assert runs only with assertions enabled.
   */
  private DaggerProductSelectComponent(ProductSelectComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ProductSelectComponentBuilder builder() {
    return new ProductSelectComponentBuilder();
  }

  /**
   * Each factory receives the fields' current values, so assignment order matters.
   * sessionModelProvider is assigned after the first search use case but must stay ahead of
   * ReportFactory, its first consumer.
   */
  private void initialize(final ProductSelectComponentBuilder builder) {
    this.appProvider = new Provider_Component_App(builder.component);
    this.userStoreProvider = new Provider_Component_UserStore(builder.component);
    this.utilsProvider = new Provider_Component_Utils(builder.component);
    this.modelProvider = new Provider_Component_Remote(builder.component);
    this.remoteProvider = new Provider_Component_DataSource(builder.component);
    this.repositoryProvider = new Provider_Component_Repository(builder.component);
    // PostRepositoryFactory and CommentRepositoryFactory both take useCaseModule with
    // SearchService, the executor and the schedulers. Both results are cached, giving one
    // SearchListUseCase and one SearchSuggestUseCase per component.
    this.productRepositoryProvider =
        DoubleCheck.provider(
            PostRepositoryFactory.create(
                builder.useCaseModule, modelProvider, remoteProvider, repositoryProvider));
    this.sessionModelProvider = new Provider_Component_Model(builder.component);
    // ReportFactory is the only consumer of dataModule, and build() insists on that module. Its
    // SingleKeyRequest is cached.
    this.productUseCaseProvider =
        DoubleCheck.provider(
            ReportFactory.create(
                builder.dataModule, sessionModelProvider, remoteProvider, repositoryProvider));
    // Not cached, and MembersInjectors.noOp() leaves the ReviewListRequest without member
    // injection; here ProductService comes last among the arguments.
    this.productListUseCaseProvider =
        ReviewListRequestFactory.create(
            MembersInjectors.noOp(), remoteProvider, repositoryProvider, sessionModelProvider);
    this.productDetailRepositoryProvider =
        DoubleCheck.provider(
            CommentRepositoryFactory.create(
                builder.useCaseModule, modelProvider, remoteProvider, repositoryProvider));
    // The five providers are matched by position to ProductSearchPresenterFactory.create. The
    // presenter provider itself is not wrapped in DoubleCheck.
    this.presenterProvider =
        ProductSearchPresenterFactory.create(
            productRepositoryProvider,
            productUseCaseProvider,
            productListUseCaseProvider,
            productDetailRepositoryProvider,
            sessionModelProvider);
    // Both adapters need no member injection, hence noOp().
    this.searchProvider = SearchProductAdapterFactory.create(MembersInjectors.noOp());
    this.eventProvider = ProductMapperFactory.create(BrandSummaryMapperFactory.create());
    this.searchUseCaseProvider = SuggestionAdapter_Factory.create(MembersInjectors.noOp());
    // The fragment receives eight providers by position. The SkuNoteMapper factory is created
    // inline and kept in no field.
    this.injector =
        ProductSelectFragmentMembersInjector.create(
            appProvider,
            userStoreProvider,
            utilsProvider,
            presenterProvider,
            searchProvider,
            SkuNoteMapper_Factory.create(),
            eventProvider,
            searchUseCaseProvider);
  }

  @Override
  public void inject(ProductSelectFragment fragment) {
    // Only fills fields on an existing fragment; it never creates one.
    injector.injectMembers(fragment);
  }

  /**
   * useCaseModule has no setter, so it is always the default from build(). dataModule and the
   * AppComponent must both be set.
   */
  public static final class ProductSelectComponentBuilder {
    private UseCaseModule useCaseModule;

    private DataModule dataModule;

    private AppComponent component;

    private ProductSelectComponentBuilder() {}

    /**
     * Checks run in order: dataModule before component. For example,
     * builder().initialize(app).build() throws an IllegalStateException naming DataModule.
     * builder().dataModule(m).initialize(app).build() succeeds with a new UseCaseModule.
     */
    public ProductSelectComponent build() {
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductSelectComponent(this);
    }

    public ProductSelectComponentBuilder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * This builder setter is named initialize but only stores the AppComponent; the component's
     * private initialize method is a different method.
     */
    public ProductSelectComponentBuilder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each get() calls the AppComponent method again without caching, and a null result makes
   * checkNotNull throw a NullPointerException with the given message. The adapter classes below
   * follow the same pattern.
   */
  private static class Provider_Component_App implements Provider<AccountManager> {
    private final AppComponent component;

    Provider_Component_App(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_Utils implements Provider<LoginInterceptor> {
    private final AppComponent component;

    Provider_Component_Utils(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(
          component.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_UserStore implements Provider<ActivityNavigator> {
    private final AppComponent component;

    Provider_Component_UserStore(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(
          component.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies searchService() to the two UseCaseModule factories.
   */
  private static class Provider_Component_Remote implements Provider<SearchService> {
    private final AppComponent component;

    Provider_Component_Remote(AppComponent component) {
      this.component = component;
    }

    @Override
    public SearchService get() {
      return Preconditions.checkNotNull(
          component.searchService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies productService() to ReportFactory, ReviewListRequestFactory and the presenter
   * factory.
   */
  private static class Provider_Component_Model implements Provider<ProductService> {
    private final AppComponent component;

    Provider_Component_Model(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProductService get() {
      return Preconditions.checkNotNull(
          component.productService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies taskExecutor(), passed as the second input to each use case and request factory.
   */
  private static class Provider_Component_DataSource implements Provider<TaskExecutor> {
    private final AppComponent component;

    Provider_Component_DataSource(AppComponent component) {
      this.component = component;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(
          component.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_Repository implements Provider<SchedulerProvider> {
    private final AppComponent component;

    Provider_Component_Repository(AppComponent component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          component.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
