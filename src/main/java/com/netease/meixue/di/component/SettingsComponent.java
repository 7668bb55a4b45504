/*
 * Wires the settings-related screens to their dependencies with Dagger. A builder collects an
 * AppComponent and an ActionModule, the private constructor runs initialize once, and each inject
 * method hands the activity to a prebuilt MembersInjector. initialize first wraps AppComponent
 * accessors in small Provider adapters, then feeds them to use-case and request factories, then to
 * the SplashPresenter injector and factory, and finally to the three activity injectors. One
 * AppSettingUseCase and one SplashPresenter are cached per component instance and shared by the
 * screens that receive them; the other providers go back to their source on each get().
 */
package com.netease.meixue.di.component;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.SplashManager;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCaseFactory;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.request.KeywordRequestFactory;
import com.netease.meixue.di.data.ActionModule;
import com.netease.meixue.di.data.SkinRepositoryFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SplashPresenter;
import com.netease.meixue.presenter.SplashPresenterFactory;
import com.netease.meixue.presenter.SplashPresenterMembersInjector;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AboutMeActivityInjector;
import com.netease.meixue.view.activity.AppSettingActivity;
import com.netease.meixue.view.activity.AppSettingActivityInjector;
import com.netease.meixue.view.activity.SplashActivity;
import com.netease.meixue.view.activity.SplashActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * @see AppSettingsComponent
 */
public final class SettingsComponent implements AppSettingsComponent {

    /**
     * The three activity injectors all take the same userCacheProvider, appProvider and
     * prefsProvider and differ only in their fourth argument.
     */
    private MembersInjector<SplashActivity> splashInjector;

    private MembersInjector<AboutMeActivity> aboutMeInjector;

    private MembersInjector<AppSettingActivity> appSettingInjector;


    /**
     * Passed to SplashPresenterFactory rather than to an activity injector, so presenter fields
     * are filled when appInjector produces the presenter.
     */
    private MembersInjector<SplashPresenter> appMembersInjector;

    private Provider<Context> contextProvider;

    /**
     * The first seven of these are adapters over AppComponent accessors: each get() asks the
     * parent component again and fails if it answers null.
     */
    private Provider<ActivityNavigator> userCacheProvider;
    private Provider<AccountManager> appProvider;
    private Provider<LoginInterceptor> prefsProvider;
    private Provider<CacheStore> cacheProvider;
    private Provider<AppService> settingsProvider;
    private Provider<TaskExecutor> localSourceProvider;
    private Provider<SchedulerProvider> repositoryProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() builds the AppSettingUseCase and every later
     * get() on this component returns that same instance. Both the SplashPresenter injector and
     * the AboutMeActivity injector receive it.
     */
    private Provider<AppSettingUseCase> dataSource;
    private Provider<SplashManager> appComponentProvider;
    private Provider<UserService> userProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() goes back to TagSettingUseCaseFactory.
     */
    private Provider<TagSettingUseCase> taskManager;
    private Provider<KeywordRequest> trackingManager;
    /**
     * Cached with DoubleCheck, so SplashActivity and AppSettingActivity injected by the same
     * component receive the same SplashPresenter.
     */
    private Provider<SplashPresenter> appInjector;

    /**
     * Only build() calls this, after it has checked that builder.component is set. The assert is
     * checked only when the JVM runs with assertions enabled.
     */
    private SettingsComponent(SettingsComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SettingsComponentBuilder builder() {
        return new SettingsComponentBuilder();
    }

    /**
     * Assignment order matters because each factory call reads provider fields. A field used as an
     * argument must already be assigned, or the factory would receive null. The adapters come
     * first, then dataSource, taskManager and trackingManager, then the presenter injector and
     * factory, then the activity injectors.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingsComponentBuilder builder) {
        this.userCacheProvider =
                new UserCacheProvider(builder.component);

        this.appProvider = new AppProvider(builder.component);

        this.prefsProvider = new PrefsProvider(builder.component);

        this.localSourceProvider =
                new LocalSourceProvider(builder.component);

        this.repositoryProvider =
                new RepositoryProvider(builder.component);

        this.settingsProvider = new SettingsProvider(builder.component);

        this.dataSource =
                DoubleCheck.provider(
                        SkinRepositoryFactory.create(
                                builder.module,
                                localSourceProvider,
                                repositoryProvider,
                                settingsProvider));


        // The noOp members injector means no field injection runs on the TagSettingUseCase after
        // it is created. The three providers are the same instances given to
        // SkinRepositoryFactory.
        this.taskManager =
                TagSettingUseCaseFactory.create(
                        MembersInjectors.<TagSettingUseCase>noOp(),
                        localSourceProvider,
                        repositoryProvider,
                        settingsProvider);

        // Assigned after the use cases, which do not take it, but before appMembersInjector, which
        // does.
        this.contextProvider = new ContextProvider(builder.component);

        this.cacheProvider = new CacheProvider(builder.component);

        this.appComponentProvider =
                new AppComponentProvider(builder.component);

        this.userProvider = new UserProvider(builder.component);

        // KeywordRequest takes userProvider, so userProvider must be assigned just above this
        // call.
        this.trackingManager =
                KeywordRequestFactory.create(
                        MembersInjectors.<KeywordRequest>noOp(),
                        userProvider, localSourceProvider, repositoryProvider);

        this.appMembersInjector =
                SplashPresenterMembersInjector.create(
                        dataSource,
                        taskManager,
                        contextProvider,
                        appProvider,
                        cacheProvider,
                        appComponentProvider,
                        trackingManager);


        // appMembersInjector must already exist here, because it is the factory's only argument.
        this.appInjector =
                DoubleCheck.provider(
                        SplashPresenterFactory.create(appMembersInjector));

        this.splashInjector =
                SplashActivityInjector.create(
                        userCacheProvider, appProvider, prefsProvider, appInjector);

        // AboutMeActivity gets the cached dataSource instead of a presenter, so it shares the
        // AppSettingUseCase instance with SplashPresenter.
        this.aboutMeInjector =
                AboutMeActivityInjector.create(
                        userCacheProvider,
                        appProvider,
                        prefsProvider,
                        dataSource);


        this.appSettingInjector =
                AppSettingActivityInjector.create(
                        userCacheProvider, appProvider, prefsProvider, appInjector);
    }

    /**
     * Delegates to splashInjector, so the SplashPresenter it supplies is the one cached in
     * appInjector.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashInjector.injectMembers(activity);
    }

    @Override
    public void inject(AboutMeActivity activity) {
        aboutMeInjector.injectMembers(activity);
    }

    @Override
    public void inject(AppSettingActivity activity) {
        appSettingInjector.injectMembers(activity);
    }

    /**
     * Forwards to AppComponent.activityNavigator() on every get() and keeps no copy. A null answer
     * fails with a NullPointerException carrying the message below. The other nested providers
     * follow the same pattern for their own accessor.
     */
    private static class UserCacheProvider implements Provider<ActivityNavigator> {

        private final AppComponent component;

        UserCacheProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityNavigator get() {
            return Preconditions.checkNotNull(
                    component.activityNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppProvider implements Provider<AccountManager> {

        private final AppComponent component;

        AppProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AccountManager get() {
            return Preconditions.checkNotNull(
                    component.accountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PrefsProvider implements Provider<LoginInterceptor> {

        private final AppComponent component;

        PrefsProvider(AppComponent component) {
            this.component = component;
        }

        @Override

        public LoginInterceptor get() {
            return Preconditions.checkNotNull(
                    component.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocalSourceProvider implements Provider<TaskExecutor> {

        private final AppComponent component;

        LocalSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TaskExecutor get() {
            return Preconditions.checkNotNull(
                    component.taskExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryProvider implements Provider<SchedulerProvider> {

        private final AppComponent component;

        RepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNull(
                    component.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SettingsProvider implements Provider<AppService> {

        private final AppComponent component;

        SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppService get() {
            return Preconditions.checkNotNull(
                    component.appService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the SplashPresenter members injector.
     */
    private static class ContextProvider implements Provider<Context> {

        private final AppComponent component;

        ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    component.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the SplashPresenter members injector.
     */
    private static class CacheProvider implements Provider<CacheStore> {

        private final AppComponent component;

        CacheProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public CacheStore get() {
            return Preconditions.checkNotNull(
                    component.cacheStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns component.splashManager(), and only the SplashPresenter members injector uses it.
     */
    private static class AppComponentProvider implements Provider<SplashManager> {

        private final AppComponent component;

        AppComponentProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SplashManager get() {
            return Preconditions.checkNotNull(
                    component.splashManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by KeywordRequestFactory in this component.
     */
    private static class UserProvider implements Provider<UserService> {

        private final AppComponent component;

        UserProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserService get() {
            return Preconditions.checkNotNull(
                    component.userService(), "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * This builder builds {@link SettingsComponent}
     */
    public static final class SettingsComponentBuilder {

        /**
         * When never set, build() replaces it with a new ActionModule. Only SkinRepositoryFactory
         * receives it.
         */
        private ActionModule module;

        /**
         * Required: build() refuses to run without it, and every adapter provider reads from it.
         */
        private AppComponent component;

        private SettingsComponentBuilder() {
        }


        /**
         * Alias for applicationComponent, with the same null check and the same fluent return.
         */
        public SettingsComponentBuilder initialize(AppComponent appComponent) {
            return applicationComponent(appComponent);
        }

        /**
         * For example, builder().initialize(app).build() leaves module null, so build() creates an
         * ActionModule and succeeds. builder().build() throws IllegalStateException naming
         * AppComponent. Calling build() twice yields two components with separate cached instances
         * but the same module object.
         */
        public AppSettingsComponent build() {
            if (module == null) {
                this.module = new ActionModule();
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SettingsComponent(this);
        }


        /**
         * Rejects null immediately through checkNotNull, instead of leaving the default to
         * build().
         */
        public SettingsComponentBuilder actionModule(ActionModule module) {
            this.module = checkNotNull(module);
            return this;
        }


        /**
         * A null argument fails here with NullPointerException. Skipping the call fails later in
         * build() with IllegalStateException.
         */
        public SettingsComponentBuilder applicationComponent(AppComponent component) {
            this.component = checkNotNull(component);
            return this;
        }
    }
}
