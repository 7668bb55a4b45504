/*
 * Builds the objects that fill a CommentsFragment's injected members, taking app-wide services
 * from a required AppComponent and comment use cases from two modules. A Builder collects these
 * inputs, and build() hands the Builder to the private constructor. initialize() then wires every
 * Provider and MembersInjector once, in dependency order, into fields that stay fixed afterwards.
 * inject() runs the top injector, which pulls down the chain: the fragment, then CommentPresenter,
 * its use cases and PraisePresenter, then the AppComponent's services. Small nested Provider
 * classes each bridge one AppComponent accessor and reject a null result.
 */
package com.netease.meixue.di.component;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.ReceivedCommentAdapter;
import com.netease.meixue.adapter.ReceivedCommentAdapterFactory;
import com.netease.meixue.adapter.ReceivedCommentAdapterMembersInjector;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.comment.AllCommentsUseCase;
import com.netease.meixue.data.comment.AllCommentsUseCaseFactory;
import com.netease.meixue.data.comment.AllCommentsUseCaseMembersInjector;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.CountedKeyUseCase;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.SettingsRequestFactory;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProvideCountedKeyUseCaseFactory;
import com.netease.meixue.di.data.RepositoryModule2;
import com.netease.meixue.di.data.RepositoryModuleFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.presenter.CommentPresenter;
import com.netease.meixue.presenter.CommentPresenter2;
import com.netease.meixue.presenter.CommentPresenterFactory;
import com.netease.meixue.presenter.CommentPresenterFactory2;
import com.netease.meixue.presenter.CommentPresenterMembersInjector;
import com.netease.meixue.presenter.CommentPresenterMembersInjector2;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.CommentsFragment;
import com.netease.meixue.view.fragment.CommentsFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedCommentFragment;
import com.netease.meixue.view.fragment.ReceivedCommentFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through builder().build(), because the constructor is private.
 */
public final class DaggerCommentsComponent implements CommentComponent {
  /**
   * Supplies the AppComponent's AccountManager; the adapter injector, both fragment injectors and
   * the CommentPresenter injector all take it.
   */
  private Provider<AccountManager> appProvider;

  private Provider<ActivityNavigator> imageLoaderProvider;

  private Provider<LoginInterceptor> appUtilsProvider;

  private MembersInjector<ReceivedCommentAdapter> feedMembersInjector;

  private Provider<ReceivedCommentAdapter> feedProvider;

  /**
   * Holds the TaskExecutor supplier (a CacheServiceProvider); every data-layer factory in
   * initialize() receives it.
   */
  private Provider<TaskExecutor> apiServiceProvider;

  /**
   * Holds the SchedulerProvider supplier (an ApiServiceProvider); it is always passed together
   * with apiServiceProvider.
   */
  private Provider<SchedulerProvider> cacheServiceProvider;

  /**
   * Holds the CommentService supplier.
   */
  private Provider<CommentService> preferencesProvider;

  private Provider<ItemRequest> commentRemoteRepositoryProvider;

  private MembersInjector<ImageUploadPresenter3> commentsInjector;

  private Provider<Context> contextProvider;

  /**
   * Holds the ImageService supplier, used only to build the ListFetch.
   */
  private Provider<ImageService> localDataSourceProvider;

  private Provider<ListFetch> userRepositoryProvider;

  private Provider<ImageUploadPresenter3> userPresenterProvider;

  /**
   * Holds the UserService supplier (a RemoteDataProvider) for the two request factories.
   */
  private Provider<UserService> localDataProvider;

  private Provider<PostCommentDataUseCase> commentRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the CountedKeyUseCase and later calls on
   * this component return that same object.
   */
  private Provider<CountedKeyUseCase> remoteDataProvider;

  private MembersInjector<CommentPresenter2> receivedCommentInjector;

  private Provider<CommentPresenter2> receivedCommentPresenterProvider;

  private MembersInjector<ReceivedCommentFragment> receivedCommentFragmentInjector;

  private Provider<CommentPageUseCase> commentPageUseCaseProvider;

  private MembersInjector<AllCommentsUseCase> allCommentsMembersInjector;

  private Provider<AllCommentsUseCase> allCommentsUseCaseProvider;

  private Provider<FeedUseCase> feedUseCaseProvider;

  private Provider<PraisePresenter> praisePresenterProvider;

  private MembersInjector<CommentPresenter> commentsMembersInjector;

  private Provider<CommentPresenter> commentsPresenterProvider;

  private MembersInjector<CommentsFragment> commentsFragmentInjector;

  /**
   * All wiring happens in initialize(), and only after build() has checked and defaulted the
   * Builder's fields.
   */
  private DaggerCommentsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the Provider object stored in a field at the moment
   * it is created. So a field must be assigned before any later line passes it on; moving a line
   * above its inputs would hand a null in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.appProvider = new AppProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appUtilsProvider = new AppUtilsProvider(builder.appComponent);
    this.feedMembersInjector = ReceivedCommentAdapterMembersInjector.create(appProvider);
    this.feedProvider = ReceivedCommentAdapterFactory.create(feedMembersInjector);
    // Field and class names cross here, so match them by type. apiServiceProvider gets the
    // TaskExecutor bridge and cacheServiceProvider gets the SchedulerProvider bridge.
    this.apiServiceProvider = new CacheServiceProvider(builder.appComponent);
    this.cacheServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    // commentsModule makes the CountedKeyUseCase from TaskExecutor, SchedulerProvider and
    // CommentService; DoubleCheck keeps one per component.
    this.remoteDataProvider =
        DoubleCheck.provider(
            ProvideCountedKeyUseCaseFactory.create(
                builder.commentsModule,
                apiServiceProvider,
                cacheServiceProvider,
                preferencesProvider));
    this.localDataProvider = new RemoteDataProvider(builder.appComponent);
    // ItemRequest and PostCommentDataUseCase skip member injection (noOp) and share the same
    // TaskExecutor, SchedulerProvider and UserService suppliers. Both then go into the injector
    // for ImageUploadPresenter3.
    this.commentRemoteRepositoryProvider =
        ItemRequestFactory.create(
            MembersInjectors.noOp(), apiServiceProvider, cacheServiceProvider, localDataProvider);
    this.commentRepositoryProvider =
        SettingsRequestFactory.create(
            MembersInjectors.noOp(), apiServiceProvider, cacheServiceProvider, localDataProvider);
    this.commentsInjector =
        PresenterMembersInjector2.create(
            commentRepositoryProvider, commentRemoteRepositoryProvider);
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.localDataSourceProvider = new LocalDataProvider(builder.appComponent);
    // imgRepositoryModule builds the ListFetch from ImageService, TaskExecutor and
    // SchedulerProvider, cached once per component.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                builder.imgRepositoryModule,
                localDataSourceProvider,
                apiServiceProvider,
                cacheServiceProvider));
    // Both the CommentPresenter2 injector and the CommentPresenter injector take this provider. It
    // is not wrapped in DoubleCheck, so each get() goes back to the factory.
    this.userPresenterProvider =
        ImageUploadPresenterFactory2.create(commentsInjector, contextProvider, userRepositoryProvider);
    this.receivedCommentInjector =
        CommentPresenterMembersInjector2.create(remoteDataProvider, userPresenterProvider);
    this.receivedCommentPresenterProvider = CommentPresenterFactory2.create(receivedCommentInjector);
    // Uses the same three app services as the CommentsFragment injector, plus the adapter and
    // CommentPresenter2 suppliers.
    this.receivedCommentFragmentInjector =
        ReceivedCommentFragmentMembersInjector.create(
            appProvider, imageLoaderProvider, appUtilsProvider, feedProvider, receivedCommentPresenterProvider);
    // Same module and same three inputs as the CountedKeyUseCase above, but through a different
    // factory; this one is also kept once per component.
    this.commentPageUseCaseProvider =
        DoubleCheck.provider(
            RepositoryModuleFactory.create(
                builder.commentsModule,
                apiServiceProvider,
                cacheServiceProvider,
                preferencesProvider));
    // AllCommentsUseCase gets CommentService by member injection and TaskExecutor and
    // SchedulerProvider through its factory. The injector must therefore be assigned before the
    // factory that applies it.
    this.allCommentsMembersInjector =
        AllCommentsUseCaseMembersInjector.create(preferencesProvider);
    this.allCommentsUseCaseProvider =
        AllCommentsUseCaseFactory.create(
            allCommentsMembersInjector, apiServiceProvider, cacheServiceProvider);
    // FeedUseCase takes CommentService first, then TaskExecutor and SchedulerProvider, and has no
    // member injection.
    this.feedUseCaseProvider =
        FeedUseCaseFactory.create(
            MembersInjectors.noOp(), preferencesProvider, apiServiceProvider, cacheServiceProvider);
    // Cached per component, so every CommentPresenter this component makes shares one
    // PraisePresenter, which is built on its first get().
    this.praisePresenterProvider =
        DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCaseProvider));
    // Gathers CommentPresenter's five suppliers: the cached page use case, the all-comments use
    // case, AccountManager, the shared PraisePresenter and the image-upload presenter.
    this.commentsMembersInjector =
        CommentPresenterMembersInjector.create(
            commentPageUseCaseProvider,
            allCommentsUseCaseProvider,
            appProvider,
            praisePresenterProvider,
            userPresenterProvider);
    this.commentsPresenterProvider = CommentPresenterFactory.create(commentsMembersInjector);
    // Top of the chain, combining three AppComponent services with the CommentPresenter supplier.
    this.commentsFragmentInjector =
        CommentsFragmentMembersInjector.create(
            appProvider, imageLoaderProvider, appUtilsProvider, commentsPresenterProvider);
  }

  /**
   * Each call fills the given fragment through the injector chain, so every get() on an unwrapped
   * provider runs again while the cached providers reuse their objects.
   */
  @Override
  public void inject(CommentsFragment fragment) {
    commentsFragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the component's inputs; only the AppComponent is required.
   */
  public static final class Builder {
    private ImgRepositoryModule imgRepositoryModule;

    private AppComponent appComponent;

    private RepositoryModule2 commentsModule;

    private Builder() {}

    /**
     * Both modules fall back to fresh instances when unset, and a missing AppComponent throws
     * IllegalStateException naming that type. Calling build() again makes a separate component
     * that shares these same module objects.
     */
    public CommentComponent build() {
      if (imgRepositoryModule == null) {
        this.imgRepositoryModule = new ImgRepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (commentsModule == null) {
        this.commentsModule = new RepositoryModule2();
      }
      return new DaggerCommentsComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * checkNotNull throws NullPointerException on null, so once a module is set it cannot be
     * cleared back to the default.
     */
    public Builder setCommentsModule(RepositoryModule2 commentsModule) {
      this.commentsModule = Preconditions.checkNotNull(commentsModule);
      return this;
    }

    /**
     * The one input build() insists on; passing null throws NullPointerException here instead.
     */
    public Builder applicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Asks accountManager() again on every get() and caches nothing. A null result throws
   * NullPointerException with the message. The other nested providers follow the same pattern for
   * their own accessor.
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

  /**
   * Bridges taskExecutor(); it is stored in apiServiceProvider.
   */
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

  /**
   * Bridges schedulerProvider(); it is stored in cacheServiceProvider.
   */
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

  private static class PreferencesProvider implements Provider<CommentService> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommentService get() {
      return Preconditions.checkNotNull(appComponent.commentService(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Bridges imageService(); it is stored in localDataSourceProvider.
   */
  private static class LocalDataProvider implements Provider<ImageService> {
    private final AppComponent appComponent;

    LocalDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageService get() {
      return Preconditions.checkNotNull(appComponent.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges userService(); it is stored in localDataProvider.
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
