/*
 * Builds and holds the dependency graph for three recommend-follow fragments, and injects each
 * fragment on request. The graph is built from an AppComponent and two modules. The builder
 * collects these, and build() runs initialize() once to wire every provider and members injector
 * into fields. The inject methods then only hand a fragment to its prepared injector. All three
 * fragments share the AppComponent-backed providers. They also share the request providers wrapped
 * in DoubleCheck, so each component instance keeps a single instance of each wrapped binding
 * across the three fragment graphs.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.TopUserAdapter;
import com.netease.meixue.adapter.TopUserAdapterFactory;
import com.netease.meixue.adapter.VerifiedUserAdapter;
import com.netease.meixue.adapter.VerifiedUserAdapterFactory;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.stat.TimeRangeAverageUseCase;
import com.netease.meixue.data.stat.TimeRangeCountUseCase;
import com.netease.meixue.data.stat.TimeRangeUseCase;
import com.netease.meixue.data.stat.TimeRangeUseCaseFactory;
import com.netease.meixue.data.stat.TimeRangeUseCaseMembersInjector;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.EntityProviderFactory;
import com.netease.meixue.di.data.FeedbackFactory;
import com.netease.meixue.di.data.ProvideIntStringRequestFactory;
import com.netease.meixue.di.data.ModelModule;
import com.netease.meixue.di.data.UserRepositoryFactory2;
import com.netease.meixue.epoxy.controllers.UserFollowController;
import com.netease.meixue.epoxy.controllers.UserFollowControllerFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.FollowViewModelFactory;
import com.netease.meixue.presenter.FollowViewModelProvider;
import com.netease.meixue.presenter.UserListPresenter3;
import com.netease.meixue.presenter.UserListPresenterFactory3;
import com.netease.meixue.presenter.UserListPresenterMembersInjector2;
import com.netease.meixue.presenter.UserResourcePresenter;
import com.netease.meixue.presenter.UserResourcePresenterFactory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.RecommendFollowOverseaFragment;
import com.netease.meixue.view.fragment.RecommendFollowOverseaFragmentMembersInjector;
import com.netease.meixue.view.fragment.RecommendFollowTopFragment;
import com.netease.meixue.view.fragment.RecommendFollowTopFragmentMembersInjector;
import com.netease.meixue.view.fragment.RecommendFollowVerifiedFragment;
import com.netease.meixue.view.fragment.RecommendFollowVerifiedFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned once in initialize() and only read afterwards. Field names do not follow
 * their types, so check the generic type before reusing a field.
 */
public final class RecommendFollowComponent2 implements RecommendFollowComponent {
    private Provider<TopUserAdapter> followAdapterProvider;
    private Provider<ActivityNavigator> pageTrackerProvider;
    private Provider<UserFollowController> followEpoxyProvider;
    private Provider<UserService> userRepositoryHolder;
    private Provider<LoginInterceptor> toolsProvider;
    private Provider<TaskExecutor> followRepositoryProvider;
    private Provider<SchedulerProvider> statusRepositoryProvider;
    private Provider<UserRankService> userFollowProvider;
    private MembersInjector<RecommendFollowOverseaFragment> oseaFollowInjector;
    private Provider<UserResourcePresenter> followUseCaseProvider;
    private Provider<VerifiedUserAdapter> followListProvider;
    private Provider<PagedCursorRequest> userEntityProvider;
    private Provider<IntStringRequest> userMapperProvider;
    private Provider<AccountManager> appProvider;
    private MembersInjector<TimeRangeUseCase> followLocalSourceInjector;
    private Provider<TimeRangeAverageUseCase> userRepositoryProvider;
    private Provider<TimeRangeUseCase> followStoreProvider;
    private Provider<TimeRangeCountUseCase> followStatusProvider;
    private Provider<FollowViewModelFactory> followViewModelProvider;
    private MembersInjector<RecommendFollowTopFragment> topFollowInjector;
    private MembersInjector<RecommendFollowVerifiedFragment> verifiedFollowInjector;
    private MembersInjector<UserListPresenter3> followPresenterInjector;
    private Provider<UserListPresenter3> followPresenterProvider;

    /**
     * Private so that instances come only from ManuRecommendComponentBuilder.build(), which has
     * already checked the AppComponent. The assert runs only when assertions are enabled.
     */
    private RecommendFollowComponent2(ManuRecommendComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static ManuRecommendComponentBuilder newRecommendFollowBuilder() {
        return new ManuRecommendComponentBuilder();
    }

    /**
     * Order matters here. Each create call receives the current value of a field, so a provider
     * must be assigned before any line that passes it on, or the consumer would hold null.
     */
    private void initialize(final ManuRecommendComponentBuilder builder) {

        // These three providers feed all three fragment injectors. They ask the AppComponent again
        // on every get().
        this.appProvider = new AppProvider(builder.appComponent);
        this.pageTrackerProvider = new PageTrackerProvider(builder.appComponent);
        this.toolsProvider = new ToolsProvider(builder.appComponent);

        // These three AppComponent-backed providers are the shared inputs for the ModelModule
        // bindings below and for the DataModule2 request bindings.
        this.followRepositoryProvider = new FollowRepositoryProvider(builder.appComponent);
        this.statusRepositoryProvider = new FollowStatusProvider(builder.appComponent);
        this.userFollowProvider = new UserFollowProvider(builder.appComponent);
        // This binding is not wrapped in DoubleCheck, so no caching is added here. It feeds only
        // the verified-fragment chain.
        this.userRepositoryProvider = EntityProviderFactory.create(builder.repositoryModule,
                followRepositoryProvider, statusRepositoryProvider, userFollowProvider);
        this.userRepositoryHolder = new UserRepositoryProvider(builder.appComponent);
        // DoubleCheck memoizes the first value per component instance, so this request object is
        // shared by all three fragment chains. The same holds for the IntStringRequest provider
        // below.
        this.userEntityProvider = DoubleCheck.provider(UserRepositoryFactory2.create(
                builder.componentModule, userRepositoryHolder, followRepositoryProvider, statusRepositoryProvider));
        this.userMapperProvider = DoubleCheck.provider(ProvideIntStringRequestFactory.create(
                builder.componentModule, userRepositoryHolder, followRepositoryProvider, statusRepositoryProvider));
        // Also held once per component through DoubleCheck. It combines the average use case with
        // the two shared request providers.
        this.followUseCaseProvider = DoubleCheck.provider(UserResourcePresenterFactory.create(
                userRepositoryProvider, userEntityProvider, userMapperProvider));
        // noOp() means the adapter gets no field injection after construction.
        this.followListProvider = VerifiedUserAdapterFactory.create(MembersInjectors.noOp());
        // Argument order is positional: the app, navigator and interceptor providers come first,
        // then the presenter and the adapter. Swapping providers of the same kind would compile
        // but inject the wrong objects.
        this.verifiedFollowInjector = RecommendFollowVerifiedFragmentMembersInjector.create(appProvider,
                pageTrackerProvider, toolsProvider, followUseCaseProvider, followListProvider);

        // A separate ModelModule binding over the same three AppComponent inputs, used only by the
        // top-fragment chain.
        this.followStatusProvider = FeedbackFactory.create(builder.repositoryModule,
                followRepositoryProvider, statusRepositoryProvider, userFollowProvider);
        this.followViewModelProvider = FollowViewModelProvider.create(
                followStatusProvider, userEntityProvider, userMapperProvider);
        this.followAdapterProvider = TopUserAdapterFactory.create(MembersInjectors.noOp());
        this.topFollowInjector = RecommendFollowTopFragmentMembersInjector.create(appProvider,
                pageTrackerProvider, toolsProvider, followViewModelProvider, followAdapterProvider);

        // The TimeRangeUseCase gets its UserRankService through field injection after
        // construction. This is why its factory takes the injector as well as the constructor
        // providers.
        this.followLocalSourceInjector = TimeRangeUseCaseMembersInjector.create(userFollowProvider);
        this.followStoreProvider = TimeRangeUseCaseFactory.create(followLocalSourceInjector,
                followRepositoryProvider, statusRepositoryProvider);
        // Each UserListPresenter3 built by the factory below first gets fields from the time-range
        // use case and the two shared request providers.
        this.followPresenterInjector = UserListPresenterMembersInjector2.create(
                followStoreProvider, userEntityProvider, userMapperProvider);
        this.followPresenterProvider = UserListPresenterFactory3.create(this.followPresenterInjector);
        this.followEpoxyProvider = UserFollowControllerFactory.create(MembersInjectors.noOp());
        // The oversea fragment receives a UserListPresenter3 provider and a UserFollowController
        // provider in the presenter and adapter slots.
        this.oseaFollowInjector = RecommendFollowOverseaFragmentMembersInjector.create(appProvider,
                pageTrackerProvider, toolsProvider, followPresenterProvider, followEpoxyProvider);
    }    // initialize

    /**
     * Each inject method delegates to the injector built in initialize(). Injecting the same
     * fragment twice simply runs the injector again.
     */
    @Override
    public void inject(RecommendFollowOverseaFragment fragment) {
        this.oseaFollowInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RecommendFollowVerifiedFragment fragment) {
        this.verifiedFollowInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RecommendFollowTopFragment fragment) {
        this.topFollowInjector.injectMembers(fragment);
    }

    /**
     * Collects the inputs for one component. Only the AppComponent is mandatory; the two modules
     * fall back to fresh default instances in build().
     */
    public static final class ManuRecommendComponentBuilder {
        private ModelModule repositoryModule;
        private DataModule2 componentModule;
        private AppComponent appComponent;

        private ManuRecommendComponentBuilder() { }

        /**
         * Example: with only setAppComponent called, build() creates a new ModelModule and a new
         * DataModule2. Without setAppComponent it throws IllegalStateException naming
         * AppComponent.
         */
        public RecommendFollowComponent build() {
            if (this.repositoryModule == null) {
                this.repositoryModule = new ModelModule();
            }
            if (this.componentModule == null) {
                this.componentModule = new DataModule2();
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RecommendFollowComponent2(this);
        }

        /**
         * Accepts the module only to reject null. The module is not stored and has no effect on
         * the graph.
         */
        @Deprecated
        public ManuRecommendComponentBuilder setComponentModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Each setter rejects null at once through checkNotNull, so a missing module shows up here
         * rather than later in build().
         */
        public ManuRecommendComponentBuilder setRepositoryModule(ModelModule modelModule) {
            this.repositoryModule = Preconditions.checkNotNull(modelModule);
            return this;
        }

        public ManuRecommendComponentBuilder setToolsModule(DataModule2 dataModule) {
            this.componentModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public ManuRecommendComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts one AppComponent method to Provider. Nothing is cached, so each get() calls
     * accountManager() again.
     */
    private static class AppProvider implements Provider<AccountManager> {
        private final AppComponent component;

        AppProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AccountManager get() {
            return provideAppContext();
        }

        /**
         * A null from the AppComponent raises a NullPointerException with the given message,
         * instead of injecting null into a fragment.
         */
        public AccountManager provideAppContext() {
            return Preconditions.checkNotNull(
                    this.component.accountManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as AppProvider: it forwards activityNavigator() on every get().
     */
    private static class PageTrackerProvider implements Provider<ActivityNavigator> {
        private final AppComponent component;

        PageTrackerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityNavigator get() {
            return providePageTracker();
        }

        public ActivityNavigator providePageTracker() {
            return Preconditions.checkNotNull(
                    this.component.activityNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards loginInterceptor() on every get(), with the same null check.
     */
    private static class ToolsProvider implements Provider<LoginInterceptor> {
        private final AppComponent component;

        ToolsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public LoginInterceptor get() {
            return provideTools();
        }

        public LoginInterceptor provideTools() {
            return Preconditions.checkNotNull(
                    this.component.loginInterceptor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite the class name, it supplies the AppComponent's TaskExecutor. It is passed to the
     * module bindings, the request factories and the time-range use case.
     */
    private static class FollowRepositoryProvider implements Provider<TaskExecutor> {
        private final AppComponent component;

        FollowRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TaskExecutor get() {
            return provideFollowRepository();
        }

        public TaskExecutor provideFollowRepository() {
            return Preconditions.checkNotNull(
                    this.component.taskExecutor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * Supplies the AppComponent's SchedulerProvider and is bound to the statusRepositoryProvider
     * field.
     */
    private static class FollowStatusProvider implements Provider<SchedulerProvider> {
        private final AppComponent component;

        FollowStatusProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SchedulerProvider get() {
            return provideFollowStatus();
        }

        public SchedulerProvider provideFollowStatus() {
            return Preconditions.checkNotNull(
                    this.component.schedulerProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the UserRankService. It is used by both ModelModule bindings and by the
     * TimeRangeUseCase members injector.
     */
    private static class UserFollowProvider implements Provider<UserRankService> {
        private final AppComponent component;

        UserFollowProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserRankService get() {
            return provideUserFollow();
        }

        public UserRankService provideUserFollow() {
            return Preconditions.checkNotNull(
                    this.component.userRankService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the UserService. Only the two DoubleCheck-wrapped request factories consume it.
     */
    private static class UserRepositoryProvider implements Provider<UserService> {
        private final AppComponent component;

        UserRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserService get() {
            return provideUserRepository();
        }

        public UserService provideUserRepository() {
            return Preconditions.checkNotNull(
                    this.component.userService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }


}
