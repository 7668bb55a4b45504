/*
 * Builds the objects that fill a CustomMadeActivity's injected members, taking app-wide services
 * from a required AppComponent and an Activity from a required ActivityModule. The Builder gathers
 * these inputs, build() checks them, and initialize() wires each Provider and MembersInjector
 * once, in dependency order. inject() runs the activity injector, which asks for an
 * InterestedTagPresenter. That presenter's factory gets PlainRequest and PostPublishRequest
 * suppliers, plus a members injector that sets AccountManager and the Activity. Nested Provider
 * classes each bridge one AppComponent accessor and reject null results.
 */
package com.netease.meixue.di.component;

import android.app.Activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.request.PlainRequest;
import com.netease.meixue.data.request.PostPublishRequest;
import com.netease.meixue.data.request.ProfileRequestFactory;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.ProvideActivityFactory;
import com.netease.meixue.di.data.ProvidePlainRequestFactory;
import com.netease.meixue.presenter.DataPresenterFactory;
import com.netease.meixue.presenter.DataPresenterMembersInjector;
import com.netease.meixue.presenter.InterestedTagPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.CustomMadeActivity;
import com.netease.meixue.view.activity.CustomMadeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through builder().build(), because the constructor is private.
 */
public final class DaggerCustomMadeComponent implements CustomMadeComponent {
  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Wrapped in DoubleCheck, so the module's Activity is obtained once per component and reused for
   * every presenter.
   */
  private Provider<Activity> activityProvider;

  /**
   * Injects members into InterestedTagPresenter, not into the activity, using AccountManager and
   * the Activity.
   */
  private MembersInjector<InterestedTagPresenter> customMadeActivityMembersInjector;

  private Provider<UserService> userServiceProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Cached per component, so every presenter made here shares one PlainRequest.
   */
  private Provider<PlainRequest> plainRequestProvider;

  private Provider<AppService> appServiceProvider;

  private Provider<PostPublishRequest> postPublishRequestProvider;

  /**
   * Holds a Provider of InterestedTagPresenter, not an injector; each get() goes back to the
   * factory.
   */
  private Provider<InterestedTagPresenter> customMadeMembersInjector;

  private Provider<RxBus> rxBusProvider;

  private MembersInjector<CustomMadeActivity> customMadeInjector;

  /**
   * Runs only after build() has confirmed that activityModule and appComponent are non-null.
   */
  private DaggerCustomMadeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.navigatorProvider = new ImageLoaderProvider(builder.appComponent);
    this.accountManagerProvider = new AppProvider(builder.appComponent);
    this.loginInterceptorProvider = new AppUtilsProvider(builder.appComponent);
    // build() guarantees builder.activityModule is non-null, so the factory always has a module to
    // read.
    this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(builder.activityModule));
    this.customMadeActivityMembersInjector =
        DataPresenterMembersInjector.create(accountManagerProvider, activityProvider);
    this.userServiceProvider = new RemoteDataProvider(builder.appComponent);
    this.taskExecutorProvider = new CacheServiceProvider(builder.appComponent);
    this.schedulerProvider = new ApiServiceProvider(builder.appComponent);
    // dataModule builds the PlainRequest from UserService, TaskExecutor and SchedulerProvider, in
    // that order.
    this.plainRequestProvider =
        DoubleCheck.provider(
            ProvidePlainRequestFactory.create(
                builder.dataModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.appServiceProvider = new AnalyticsDataProvider(builder.appComponent);
    // No member injection (noOp). It takes TaskExecutor, SchedulerProvider, UserService and
    // AppService, and is not cached.
    this.postPublishRequestProvider =
        ProfileRequestFactory.create(
            MembersInjectors.noOp(),
            taskExecutorProvider,
            schedulerProvider,
            userServiceProvider,
            appServiceProvider);
    // Assigned after both request providers and the presenter injector, because the factory
    // receives those fields as they stand.
    this.customMadeMembersInjector =
        DataPresenterFactory.create(
            customMadeActivityMembersInjector, plainRequestProvider, postPublishRequestProvider);
    this.rxBusProvider = new UtilsProvider(builder.appComponent);
    // Top of the chain, combining four AppComponent services with the presenter supplier.
    this.customMadeInjector =
        CustomMadeActivityMembersInjector.create(
            navigatorProvider,
            accountManagerProvider,
            loginInterceptorProvider,
            customMadeMembersInjector,
            rxBusProvider);
  }

  /**
   * Each call fills the activity through the injector chain, so a new presenter comes from the
   * factory while the Activity and PlainRequest are reused.
   */
  @Override
  public void inject(CustomMadeActivity activity) {
    customMadeInjector.injectMembers(activity);
  }

  /**
   * Collects the component's inputs; ActivityModule and AppComponent are required and DataModule2
   * is optional.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private DataModule2 dataModule;

    private Builder() {}

    /**
     * Checks run in field order. If both ActivityModule and AppComponent are missing, the
     * ActivityModule IllegalStateException is the one thrown. An unset DataModule2 becomes a fresh
     * instance.
     */
    public CustomMadeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule2();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomMadeComponent(this);
    }

    /**
     * Required by build(); a null argument throws NullPointerException here.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Replaces the default DataModule2; null is rejected, so the default cannot be restored once
     * set.
     */
    public Builder dataModule(DataModule2 dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Asks accountManager() again on every get() and caches nothing. A null result throws
   * NullPointerException with the message. Every other nested provider below follows this pattern.
   */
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

  private static class ImageLoaderProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppUtilsProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    AppUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheServiceProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    CacheServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges appService() for the PostPublishRequest factory.
   */
  private static class AnalyticsDataProvider implements Provider<AppService> {
    private final AppComponent appComponent;

    AnalyticsDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppService get() {
      return Preconditions.checkNotNull(appComponent.appService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges rxBus(), which is passed straight to the activity injector.
   */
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

  /**
   * Bridges userService(), shared by the PlainRequest and PostPublishRequest factories.
   */
  private static class RemoteDataProvider implements Provider<UserService> {
    private final AppComponent appComponent;

    RemoteDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
