/*
 * Builds the dependency graph for four follow-related fragments and fills their fields on request.
 * The Builder collects a required AppComponent and an optional DataModule2, and build() then runs
 * initialize. initialize wraps AppComponent accessors in small Provider classes, builds use-case
 * providers from DataModule2 factories, composes presenter providers from those use cases, and
 * ends with one MembersInjector per fragment type. Each inject method hands its fragment to the
 * matching injector. The wrapper providers call AppComponent only from get(), so those accessors
 * run when a value is requested, not during build().
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FollowBrandsAdapter;
import com.netease.meixue.adapter.FollowTagsAdapter;
import com.netease.meixue.adapter.FollowTagsAdapterFactory;
import com.netease.meixue.adapter.MembersInjectorFactory;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.KeyedCountUseCase;
import com.netease.meixue.data.request.PageListUseCase;
import com.netease.meixue.data.request.PageParamUseCase;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.BrandModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.ProvideIntStringRequestFactory;
import com.netease.meixue.di.data.ProvideKeyedCountUseCaseFactory;
import com.netease.meixue.di.data.ProvidePageParamUseCaseFactory;
import com.netease.meixue.di.data.ProvidePageListUseCaseFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BrandListPresenter;
import com.netease.meixue.presenter.BrandListPresenterFactory;
import com.netease.meixue.presenter.FollowQuestionsPresenter;
import com.netease.meixue.presenter.FollowQuestionsPresenterFactory;
import com.netease.meixue.presenter.FollowQuestionsPresenterMembersInjector;
import com.netease.meixue.presenter.TagListPresenter;
import com.netease.meixue.presenter.TagListPresenterFactory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BrandsAndTagsFragment;
import com.netease.meixue.view.fragment.BrandsAndTagsFragmentMembersInjector;
import com.netease.meixue.view.fragment.FollowBrandsFragment;
import com.netease.meixue.view.fragment.FollowBrandsFragmentInjector;
import com.netease.meixue.view.fragment.FollowQuestionsFragment;
import com.netease.meixue.view.fragment.FollowQuestionsMembersInjector;
import com.netease.meixue.view.fragment.FollowTagsFragment;
import com.netease.meixue.view.fragment.FollowTagsMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFollowFragmentComponent implements FollowComponent {
  private Provider<AccountManager> appProvider;

  private Provider<ActivityNavigator> httpClientProvider;

  private Provider<LoginInterceptor> loginInterceptorProvider;

  private Provider<FollowBrandsAdapter> followAdapterProvider;

  private Provider<UserService> followDataSourceProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<PageListUseCase> followBrandsUseCaseProvider;

  /**
   * Holds the one IntStringRequest provider that is passed to all three presenters (brand list,
   * tag list and follow questions), so a change to its binding affects every one of those screens.
   */
  private Provider<IntStringRequest> followTagsUseCaseProvider;

  private Provider<BrandListPresenter> followPresenterProvider;

  private Provider<RxBus> rxBusProvider;

  private MembersInjector<FollowBrandsFragment> followBrandsInjector;

  private Provider<FollowTagsAdapter> followTagsAdapterProvider;

  private Provider<PageParamUseCase> pageParamUseCaseProvider;

  private Provider<TagListPresenter> followTagsPresenterProvider;

  private MembersInjector<FollowTagsFragment> followTagsInjector;

  private Provider<KeyedCountUseCase> followQuestionsUseCaseProvider;

  /**
   * Fills fields on a FollowQuestionsPresenter after construction.
   * followQuestionsPresenterProvider depends on it, so it must be assigned first.
   */
  private MembersInjector<FollowQuestionsPresenter> followQuestionsPresenterMembers;

  private Provider<FollowQuestionsPresenter> followQuestionsPresenterProvider;

  private MembersInjector<FollowQuestionsFragment> followQuestionsInjector;

  private MembersInjector<BrandsAndTagsFragment> brandsAndTagsInjector;

  /**
   * Only Builder.build() calls this, after it has checked that appComponent is set. The assert
   * runs only when assertions are enabled.
   */
  private DaggerFollowFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call receives the current value of the provider
   * fields passed to it. Moving a line above the line that assigns one of its inputs would pass
   * null; for example, running the followBrandsInjector line before followPresenterProvider is set
   * would do this.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appProvider = new AppProvider(builder.appComponent);
    this.httpClientProvider = new ActivityNavigatorProvider(builder.appComponent);
    this.loginInterceptorProvider = new LoginInterceptorProvider(builder.appComponent);
    // MembersInjectors.noOp() injects nothing, so the adapter gets no field injection from this
    // component.
    this.followAdapterProvider = MembersInjectorFactory.create(MembersInjectors.noOp());
    this.followDataSourceProvider = new UserServiceProvider(builder.appComponent);
    this.taskExecutorProvider = new TaskExecutorProvider(builder.appComponent);
    this.schedulerProviderProvider = new SchedulerProviderProvider(builder.appComponent);
    // Use cases are cached for the lifetime of this component
    this.followBrandsUseCaseProvider = DoubleCheck.provider(ProvidePageListUseCaseFactory.create(builder.dataModule2, followDataSourceProvider, taskExecutorProvider, schedulerProviderProvider));
    // IntStringRequest is wrapped in DoubleCheck, so all three presenters share the one instance
    // created on first use.
    this.followTagsUseCaseProvider = DoubleCheck.provider(ProvideIntStringRequestFactory.create(builder.dataModule2, followDataSourceProvider, taskExecutorProvider, schedulerProviderProvider));
    // The presenter provider is not wrapped in DoubleCheck, so this component does not cache
    // presenters. Only the use cases passed into them are shared.
    this.followPresenterProvider = BrandListPresenterFactory.create(followBrandsUseCaseProvider, followTagsUseCaseProvider);
    this.rxBusProvider = new RxBusProvider(builder.appComponent);
    // The brands fragment receives account, navigation, login, adapter, presenter and RxBus
    // dependencies, in the parameter order the injector's create method defines.
    this.followBrandsInjector = FollowBrandsFragmentInjector.create(appProvider, httpClientProvider, loginInterceptorProvider, followAdapterProvider, followPresenterProvider, rxBusProvider);
    this.followTagsAdapterProvider = FollowTagsAdapterFactory.create(MembersInjectors.noOp());
    this.pageParamUseCaseProvider = DoubleCheck.provider(ProvidePageParamUseCaseFactory.create(builder.dataModule2, followDataSourceProvider, taskExecutorProvider, schedulerProviderProvider));
    // The tag list presenter reuses the shared IntStringRequest alongside its own
    // PageParamUseCase.
    this.followTagsPresenterProvider = TagListPresenterFactory.create(pageParamUseCaseProvider, followTagsUseCaseProvider);
    this.followTagsInjector = FollowTagsMembersInjector.create(appProvider, httpClientProvider, loginInterceptorProvider, followTagsAdapterProvider, followTagsPresenterProvider, rxBusProvider);
    this.followQuestionsUseCaseProvider = DoubleCheck.provider(ProvideKeyedCountUseCaseFactory.create(builder.dataModule2, followDataSourceProvider, taskExecutorProvider, schedulerProviderProvider));
    // The follow-questions presenter gets its two use cases through member injection, not through
    // its constructor.
    this.followQuestionsPresenterMembers = FollowQuestionsPresenterMembersInjector.create(followQuestionsUseCaseProvider, followTagsUseCaseProvider);
    this.followQuestionsPresenterProvider = FollowQuestionsPresenterFactory.create(followQuestionsPresenterMembers);
    // Unlike the brands and tags injectors, this one receives no adapter or RxBus provider.
    this.followQuestionsInjector = FollowQuestionsMembersInjector.create(appProvider, httpClientProvider, loginInterceptorProvider, followQuestionsPresenterProvider);
    // BrandsAndTagsFragment gets only the three AppComponent-backed dependencies, with no
    // presenter or use case.
    this.brandsAndTagsInjector = BrandsAndTagsFragmentMembersInjector.create(appProvider, httpClientProvider, loginInterceptorProvider);
  }

  @Override
  public void injectBrandsFragment(FollowBrandsFragment fragment) {
    // Fills the fragment's injected fields from the providers. It must run before the fragment
    // reads any of those fields.
    followBrandsInjector.injectMembers(fragment);
  }

  @Override
  public void injectTagsFragment(FollowTagsFragment fragment) {
    followTagsInjector.injectMembers(fragment);
  }

  @Override
  public void injectFollowQuestionsFragment(FollowQuestionsFragment fragment) {
    followQuestionsInjector.injectMembers(fragment);
  }

  @Override
  public void injectBrandsAndTagsFragment(BrandsAndTagsFragment fragment) {
    brandsAndTagsInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DataModule2 dataModule2;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * DataModule2 falls back to a new default instance, but AppComponent is mandatory. For
     * example, builder().applicationComponent(c).build() succeeds, while builder().build() throws
     * IllegalStateException with a message naming the AppComponent class.
     */
    public FollowComponent build() {
      if (dataModule2 == null) {
      this.dataModule2 = new DataModule2();
    }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowFragmentComponent(this);
    }

    // Module is not used by this component; only checked for null
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    // Module is not used by this component; only checked for null
    @Deprecated
    public Builder brandModule(BrandModule brandModule) {
      Preconditions.checkNotNull(brandModule);
      return this;
    }

    /**
     * A null argument fails right here with a NullPointerException, not later in build(). The
     * builder is returned so calls can be chained.
     */
    public Builder applicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.schedulerProvider() to a Provider. Every get() calls the accessor again
   * and does not cache the result. A null return throws NullPointerException with the given
   * message, because the accessor is treated as non-nullable.
   */
  private static class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    SchedulerProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return getSchedulerProvider();
    }

    /**
     * The message in the null check is the one that surfaces when AppComponent returns null.
     */
    public SchedulerProvider getSchedulerProvider() {
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.taskExecutor() to a Provider with the same behaviour: a fresh call on each
   * get() and a failure on null.
   */
  private static class TaskExecutorProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    TaskExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {
      return getTaskExecutor();
    }

    public TaskExecutor getTaskExecutor() {
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.userService() to a Provider. The three DoubleCheck-wrapped use-case
   * factories draw their UserService from it.
   */
  private static class UserServiceProvider implements Provider<UserService> {
    private final AppComponent appComponent;

    UserServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {
      return getFollowDataSource();
    }

    /**
     * Returns appComponent.userService() despite the method name, and rejects null.
     */
    public UserService getFollowDataSource() {
      return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.loginInterceptor() to a Provider, calling the accessor on each get() and
   * rejecting null.
   */
  private static class LoginInterceptorProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    LoginInterceptorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {
      return getLoginInterceptor();
    }

    public LoginInterceptor getLoginInterceptor() {
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.activityNavigator() to a Provider. It is stored in the field named
   * httpClientProvider.
   */
  private static class ActivityNavigatorProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    ActivityNavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {
      return getHttpClient();
    }

    /**
     * Returns appComponent.activityNavigator() despite the method name, and rejects null.
     */
    public ActivityNavigator getHttpClient() {
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.rxBus() to a Provider. Only the brands and tags injectors use it.
   */
  private static class RxBusProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    RxBusProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return getRxBus();
    }

    public RxBus getRxBus() {
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.accountManager() to a Provider. All four fragment injectors receive it as
   * their first argument.
   */
  private static class AppProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    AppProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return getApp();
    }

    public AccountManager getApp() {
      // A null account manager from AppComponent throws here, at the moment an injector requests
      // it.
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
