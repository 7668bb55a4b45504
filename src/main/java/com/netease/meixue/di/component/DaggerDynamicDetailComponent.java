/*
 * Builds the object graph that fills a DynamicDetailFragment's injected fields. Builder.build
 * requires an ActivityModule and an AppComponent and creates the repository and image-repository
 * modules itself. The constructor then runs initialize once. initialize turns app-level services
 * into providers and chains them through use-case, request and presenter factories. The nested
 * Provider classes forward each lookup to the AppComponent on every get() and reject null results.
 * Only the providers wrapped in DoubleCheck keep one instance per component, so a second injection
 * reuses those objects and asks for everything else again.
 */
package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.adapter.DynamicAdapterFactory;
import com.netease.meixue.adapter.DynamicAdapterMembersInjector;
import com.netease.meixue.data.activity.ActivityDetailUseCase;
import com.netease.meixue.data.activity.ActivityDetailUseCaseFactory;
import com.netease.meixue.data.activity.ActivityUseCase;
import com.netease.meixue.data.activity.ActivityUseCaseFactory;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.SettingsRequestFactory;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.EmptyModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProvideActivityFactory;
import com.netease.meixue.di.data.RepositoryModule2;
import com.netease.meixue.di.data.RepositoryModuleFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ActivityDetailMembersInjector;
import com.netease.meixue.presenter.ActivityDetailPresenter;
import com.netease.meixue.presenter.ActivityDetailPresenterFactory;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.DynamicDetailFragment;
import com.netease.meixue.view.fragment.DynamicDetailFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicDetailComponent implements DynamicDetailComponent {
  private Provider<Activity> activityProvider;

  private Provider<DynamicAdapter> adapterProvider;

  private MembersInjector<DynamicAdapter> adapterFactory;

  private Provider<AccountManager> appProvider;

  /**
   * Supplies the AppComponent's TaskExecutor. initialize hands this same provider object to every
   * use-case, request and module factory, always paired with apiProvider.
   */
  private Provider<TaskExecutor> repositoryProvider;

  /**
   * Supplies the AppComponent's SchedulerProvider. In each factory call below it comes right after
   * repositoryProvider, matching that factory's parameter order.
   */
  private Provider<SchedulerProvider> apiProvider;

  private Provider<ImageService> configProvider;

  private Provider<Context> contextProvider;

  private Provider<ActivityUseCase> commentRepositoryProvider;

  private Provider<FeedUseCase> commentProvider;

  private Provider<CommentService> dynamicDataProvider;

  private MembersInjector<ActivityDetailUseCase> dynamicInjector;

  private Provider<ActivityDetailUseCase> dynamicPresenterInjector;

  /**
   * Wrapped in DoubleCheck in initialize, so every get() on this component returns the same
   * CommentPageUseCase.
   */
  private Provider<CommentPageUseCase> dynamicProvider;

  private Provider<ActivityService> localRepositoryProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private Provider<ActivityNavigator> storeProvider;

  private Provider<ListFetch> configRepositoryProvider;

  private Provider<ActivityDetailPresenter> presenterProvider;

  private MembersInjector<ActivityDetailPresenter> presenterMembersInjector;

  private Provider<PraisePresenter> likeProvider;

  private Provider<ImageUploadPresenter3> presenterInjector;

  private Provider<PostCommentDataUseCase> userRepositoryProvider;

  private MembersInjector<ImageUploadPresenter3> userInjector;

  private Provider<UserService> userProvider;

  private Provider<ItemRequest> userRemoteProvider;

  private MembersInjector<DynamicDetailFragment> dynamicDetailFragmentInjector;

  private Provider<RxBus> rxBusProvider;

  /**
   * Private, so instances come only through Builder.build, which has already checked the required
   * inputs. The builder itself is not stored; initialize only reads its fields.
   */
  private DaggerDynamicDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  
  /**
   * Order matters here. Each create call receives the provider fields as they are at that moment,
   * so a field must be assigned before any line that passes it on, or the factory gets null. For
   * example, adapterFactory needs storeProvider and appProvider from the lines just above it, and
   * presenterMembersInjector can only be built once all six of its inputs exist.
   */
  private void initialize(final Builder builder) {  
    this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(builder.activityModule));
    // Each of these nested providers keeps the AppComponent and calls it on every get(), so the
    // result is whatever the app component hands out at that time.
    this.appProvider = new PresenterProvider(builder.appComponent);
    this.storeProvider = new ImageLoaderProvider(builder.appComponent);
    this.utilsProvider = new ConfigProvider(builder.appComponent);
    this.adapterFactory = DynamicAdapterMembersInjector.create(storeProvider, appProvider);
    this.adapterProvider = DynamicAdapterFactory.create(adapterFactory);
    this.localRepositoryProvider = new DynamicApiProvider(builder.appComponent);
    this.dynamicDataProvider = new DynamicRepositoryProvider(builder.appComponent);
    // Fully qualified because the imported ActivityDetailMembersInjector is the presenter one.
    // This one injects ActivityDetailUseCase from the ActivityService and CommentService
    // providers.
    this.dynamicInjector = com.netease.meixue.data.activity.ActivityDetailMembersInjector.create(localRepositoryProvider, dynamicDataProvider);
    this.repositoryProvider = new LocalRepositoryProvider(builder.appComponent);
    this.apiProvider = new FeedRepositoryProvider(builder.appComponent);
    // Not wrapped in DoubleCheck, so this component does not cache the ActivityDetailUseCase. It
    // takes dynamicInjector plus the executor and scheduler providers.
    this.dynamicPresenterInjector = ActivityDetailUseCaseFactory.create(dynamicInjector, repositoryProvider, apiProvider);
    // DoubleCheck keeps the first CommentPageUseCase the repository module builds and returns it
    // for every later get() on this component.
    this.dynamicProvider = DoubleCheck.provider(RepositoryModuleFactory.create(builder.repositoryModule, repositoryProvider, apiProvider, dynamicDataProvider));
    // MembersInjectors.noOp() gives FeedUseCase no field injection, only its factory inputs.
    // commentProvider feeds both the praise presenter and the detail presenter injector.
    this.commentProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), dynamicDataProvider, repositoryProvider, apiProvider);
    this.commentRepositoryProvider = ActivityUseCaseFactory.create(MembersInjectors.noOp(), localRepositoryProvider, repositoryProvider, apiProvider);
    // PraisePresenter is cached per component, so it keeps the FeedUseCase it received at first
    // creation, even though commentProvider itself is not cached.
    this.likeProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), commentProvider));
    this.userProvider = new AdapterDataProvider(builder.appComponent);
    // SettingsRequestFactory and ItemRequestFactory take the same three providers: executor,
    // scheduler and UserService. userInjector then injects both results into
    // ImageUploadPresenter3.
    this.userRepositoryProvider = SettingsRequestFactory.create(MembersInjectors.noOp(), repositoryProvider, apiProvider, userProvider);
    this.userRemoteProvider = ItemRequestFactory.create(MembersInjectors.noOp(), repositoryProvider, apiProvider, userProvider);
    this.userInjector = PresenterMembersInjector2.create(userRepositoryProvider, userRemoteProvider);
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.configProvider = new UserDataProvider(builder.appComponent);
    // Arguments go ImageService, executor, scheduler. DoubleCheck makes every get() on
    // configRepositoryProvider in this component return one ListFetch.
    this.configRepositoryProvider = DoubleCheck.provider(ServiceFactory.create(builder.imgRepositoryModule, configProvider, repositoryProvider, apiProvider));
    this.presenterInjector = ImageUploadPresenterFactory2.create(userInjector, contextProvider, configRepositoryProvider);
    // Gathers six providers for the detail presenter: the detail use case, the cached comment-page
    // use case, the feed and activity use cases, the image-upload presenter and the cached praise
    // presenter.
    this.presenterMembersInjector = ActivityDetailMembersInjector.create(dynamicPresenterInjector, dynamicProvider, commentProvider, commentRepositoryProvider, presenterInjector, likeProvider);
    this.presenterProvider = ActivityDetailPresenterFactory.create(presenterMembersInjector);
    this.rxBusProvider = new RxBusProvider(builder.appComponent);
    // Last link in the chain. The fragment injector draws on the app-level providers, the detail
    // presenter, the adapter and RxBus, so it can only be assigned once all of those exist.
    this.dynamicDetailFragmentInjector = DynamicDetailFragmentInjector.create(appProvider, storeProvider, utilsProvider, presenterProvider, adapterProvider, rxBusProvider);
  }

  @Override
  public void injectDynamicDetailFragment(DynamicDetailFragment dynamicDetailFragment) {  
    dynamicDetailFragmentInjector.injectMembers(dynamicDetailFragment);
  }

  /**
   * A setter rejects null at once through checkNotNull, but a required input that was never set is
   * caught only in build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private RepositoryModule2 repositoryModule;

    private AppComponent appComponent;

    private ImgRepositoryModule imgRepositoryModule;

    private Builder() {  
    }

    /**
     * ActivityModule is checked before AppComponent, so with both missing the exception names
     * ActivityModule. RepositoryModule2 and ImgRepositoryModule have no setter in this builder, so
     * they are always the default-constructed instances.
     */
    public DynamicDetailComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
       this.repositoryModule = new RepositoryModule2();
      }
      if (imgRepositoryModule == null) {
       this.imgRepositoryModule = new ImgRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDetailComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated The module instance is not used; this method only checks it for null. */
    @Deprecated
    public Builder emptyModule(EmptyModule emptyModule) {  
      Preconditions.checkNotNull(emptyModule);
      return this;
    }

    /**
     * The only way to supply the AppComponent that every nested provider reads from.
     */
    public Builder applicationComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls activityNavigator() on each get(). A null result throws NullPointerException with the
   * message below, so null never reaches an injected field.
   */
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

  private static class ConfigProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {  
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls accountManager() on every get() and throws on null. The same instance of this provider
   * serves both the adapter injector and the fragment injector.
   */
  private static class PresenterProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    PresenterProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {  
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls imageService() on each get(); its only consumer is the ServiceFactory chain behind the
   * cached ListFetch.
   */
  private static class UserDataProvider implements Provider<ImageService> {
    private final AppComponent appComponent;

    UserDataProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ImageService get() {  
      return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DynamicApiProvider implements Provider<ActivityService> {
    private final AppComponent appComponent;

    DynamicApiProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ActivityService get() {  
      return Preconditions.checkNotNull(appComponent.activityService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls userService() on each get() and feeds both the settings request and the item request
   * factories.
   */
  private static class AdapterDataProvider implements Provider<UserService> {
    private final AppComponent appComponent;

    AdapterDataProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {  
      return Preconditions.checkNotNull(appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeedRepositoryProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    FeedRepositoryProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {  
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class LocalRepositoryProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    LocalRepositoryProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {  
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DynamicRepositoryProvider implements Provider<CommentService> {
    private final AppComponent appComponent;

    DynamicRepositoryProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public CommentService get() {  
      return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls rxBus() on each get() and is consumed only by the fragment injector.
   */
  private static class RxBusProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    RxBusProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {  
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
