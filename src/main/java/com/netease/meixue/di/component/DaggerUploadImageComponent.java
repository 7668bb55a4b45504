/*
 * Builds the objects a DummyUploadImageFragment needs and injects them into it. The Builder
 * collects an ActivityModule, an optional ImgRepositoryModule and a required AppComponent; build()
 * checks them and the constructor runs initialize(), which creates providers in dependency order.
 * Nested provider classes forward each request to an AppComponent accessor and refuse null
 * results. Providers wrapped in DoubleCheck keep the first instance they produce, so the Activity,
 * the ListFetch and the BatchUploadPresenter are shared by every injection through one component
 * instance.
 */
package com.netease.meixue.di.component;

import android.app.Activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProvideActivityFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BatchUploadMembersInjector;
import com.netease.meixue.presenter.BatchUploadPresenter;
import com.netease.meixue.presenter.BatchUploadPresenterFactory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.DummyUploadImageFragment;
import com.netease.meixue.view.fragment.DummyUploadImageFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), because the constructor is private; every provider
 * field is set once in initialize() and then only read by injectDummyUploadImageFragment.
 */
public final class DaggerUploadImageComponent implements DummyUploadImageComponent {
  private Provider<Activity> activityProvider;
  private Provider<AccountManager> contextHolderProvider;
  private Provider<ActivityNavigator> preferenceManagerProvider;
  private Provider<LoginInterceptor> imageUtilsProvider;
  private Provider<ImageService> imageRemoteStoreProvider;
  private Provider<TaskExecutor> imageRepositoryProvider;
  private Provider<SchedulerProvider> imageLocalRepositoryProvider;
  private Provider<ListFetch> uploadApiProvider;
  private Provider<BatchUploadPresenter> presenterProvider;
  private MembersInjector<BatchUploadPresenter> presenterMembersInjector;
  private MembersInjector<DummyUploadImageFragment> fragmentMembersInjector;

  private DaggerUploadImageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck.provider caches the first Activity returned by the factory, so later requests
    // from this component get that same object.
    this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(builder.appModule));

    // Unlike the DoubleCheck-wrapped providers, the AppComponent-backed providers keep no cache,
    // so each get() asks the AppComponent again.
    this.contextHolderProvider = new ContextHolderProvider(builder.component);

    this.preferenceManagerProvider = new PreferenceManagerProvider(builder.component);

    this.imageUtilsProvider = new ImageUtilsProvider(builder.component);

    this.imageRemoteStoreProvider = new ImageRemoteStoreProvider(builder.component);

    this.imageRepositoryProvider = new ImageRepositoryProvider(builder.component);

    this.imageLocalRepositoryProvider =
        new ImageLocalRepositoryProvider(builder.component);

    // The three providers passed here must already be assigned above, because the factory receives
    // their current field values when it is created. An unassigned field would be passed as null.
    this.uploadApiProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                builder.uploadModule,
                imageRemoteStoreProvider,
                imageRepositoryProvider,
                imageLocalRepositoryProvider));

    // This injector must exist before the presenter factory is created on the next line, since
    // that factory is given it as its only argument.
    this.presenterMembersInjector = BatchUploadMembersInjector.create(uploadApiProvider);

    // Caching the presenter means every fragment injected through this component receives the same
    // BatchUploadPresenter instance.
    this.presenterProvider = DoubleCheck.provider(BatchUploadPresenterFactory.create(presenterMembersInjector));

    // The fragment injector receives four providers: the three backed by the AppComponent and the
    // cached presenter provider.
    this.fragmentMembersInjector =
        DummyUploadImageFragmentInjector.create(
            contextHolderProvider, preferenceManagerProvider, imageUtilsProvider, presenterProvider);
  }

  @Override
  public void injectDummyUploadImageFragment(DummyUploadImageFragment fragment) {
    // Each call fills the given fragment's injected members. Two fragments injected through the
    // same component share the cached presenter but get the AppComponent values afresh.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ImgRepositoryModule uploadModule;

    private ActivityModule appModule;

    private AppComponent component;

    private Builder() {}

    /**
     * ActivityModule and AppComponent must be set, while ImgRepositoryModule falls back to a new
     * default instance. For example, builder().activityModule(m).applicationComponent(c).build()
     * succeeds, but leaving out applicationComponent throws IllegalStateException naming
     * AppComponent.
     */
    public DummyUploadImageComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (uploadModule == null) {
        this.uploadModule = new ImgRepositoryModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadImageComponent(this);
    }

    public Builder activityModule(ActivityModule appModule) {
      // Null is rejected here with NullPointerException, so the null checks in build() only catch
      // setters that were never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder imgRepositoryModule(ImgRepositoryModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder applicationComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * get() forwards to provide(), which calls appComponent.accountManager(). A null result throws
   * NullPointerException with the message shown instead of being handed on to the fragment.
   */
  private static class ContextHolderProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    ContextHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return provide();
    }

    public AccountManager provide() {
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same forwarding pattern as above, here for appComponent.activityNavigator(), with the same
   * null check.
   */
  private static class PreferenceManagerProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    PreferenceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {
      return provide();
    }

    public ActivityNavigator provide() {
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same forwarding pattern as above, here for appComponent.loginInterceptor(), which is
   * passed to the fragment injector.
   */
  private static class ImageUtilsProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    ImageUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {
      return provide();
    }

    public LoginInterceptor provide() {
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.imageService() to ServiceFactory, throwing NullPointerException if the
   * accessor returns null.
   */
  private static class ImageRemoteStoreProvider implements Provider<ImageService> {
    private final AppComponent appComponent;

    ImageRemoteStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageService get() {
      return provide();
    }

    public ImageService provide() {
      return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.taskExecutor() to ServiceFactory. A null result fails fast inside
   * provide().
   */
  private static class ImageRepositoryProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    ImageRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {
      return provide();
    }

    public TaskExecutor provide() {
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.schedulerProvider(), the last of the three inputs to ServiceFactory,
   * with the same null check.
   */
  private static class ImageLocalRepositoryProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    ImageLocalRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return provide();
    }

    public SchedulerProvider provide() {
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
