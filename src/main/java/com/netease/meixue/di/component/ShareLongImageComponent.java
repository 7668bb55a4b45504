/*
 * Builds the dependency graph for the long-image share screen with Dagger: a builder supplies an
 * AppComponent and a NoteDataSourceModule, and initialize turns them into one MembersInjector for
 * ShareLongImageActivity. Adapters expose AppComponent accessors as Providers. Three of them feed
 * SearchRepositoryFactory, whose ResourceRequest is cached once per component. That request,
 * together with the share manager, goes into the LongPicSharePresenter injector and factory. The
 * activity injector then combines the navigator, account and login providers with the presenter
 * provider.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.share.ResourceRequest;
import com.netease.meixue.di.data.NoteDataSourceModule;
import com.netease.meixue.di.data.SearchRepositoryFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.LongPicSharePresenter;
import com.netease.meixue.presenter.LongPicSharePresenterFactory;
import com.netease.meixue.presenter.LongPicSharePresenterMembersInjector;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.ShareLongImageActivity;
import com.netease.meixue.view.activity.ShareLongImageActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * @see ShareLongImageComponent2
 */
public final class ShareLongImageComponent implements ShareLongImageComponent2 {

    /**
     * Handed to LongPicSharePresenterFactory, so presenter fields are filled through shareProvider
     * rather than by the activity injector directly.
     */
    private MembersInjector<LongPicSharePresenter> shareMembersInjector;

    private MembersInjector<ShareLongImageActivity> activityInjector;


    /**
     * Adapters over AppComponent accessors: each get() asks the parent component again and fails
     * if it answers null.
     */
    private Provider<ActivityNavigator> userCacheProvider;
    private Provider<AccountManager> appProvider;
    private Provider<LoginInterceptor> prefsProvider;
    private Provider<ShareService> remoteSourceProvider;
    private Provider<TaskExecutor> localSourceProvider;
    private Provider<SchedulerProvider> repositoryProvider;
    /**
     * Cached with DoubleCheck, so the first get() builds the ResourceRequest and later calls on
     * this component reuse it.
     */
    private Provider<ResourceRequest> shareRepositoryProvider;
    private Provider<ShareManager> socialProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() goes back to LongPicSharePresenterFactory.
     */
    private Provider<LongPicSharePresenter> shareProvider;

    /**
     * Only build() calls this, after checking that builder.component is set. The assert is checked
     * only with assertions enabled.
     */
    private ShareLongImageComponent(ShareLongImageComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static ShareLongImageComponentBuilder builder() {
        return new ShareLongImageComponentBuilder();
    }

    /**
     * The three providers given to SearchRepositoryFactory must be assigned before that call.
     * shareRepositoryProvider and socialProvider must exist before the presenter injector is
     * created. Moving a line earlier than the fields it reads would pass null into a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ShareLongImageComponentBuilder builder) {

        this.userCacheProvider =
                new UserCacheProvider(builder.component);

        this.appProvider = new AppProvider(builder.component);

        this.prefsProvider =
                new PrefsProvider(builder.component);

        this.remoteSourceProvider =
                new RemoteSourceProvider(builder.component);

        this.localSourceProvider =
                new LocalSourceProvider(builder.component);

        this.repositoryProvider = new RepositoryProvider(builder.component);

        // builder.module is never null here, because build() supplies a NoteDataSourceModule when
        // none was set.
        this.shareRepositoryProvider =
                DoubleCheck.provider(
                        SearchRepositoryFactory.create(
                                builder.module,
                                remoteSourceProvider,
                                localSourceProvider,
                                repositoryProvider));

        this.socialProvider = new SocialProvider(builder.component);

        this.shareMembersInjector =
                LongPicSharePresenterMembersInjector.create(
                        shareRepositoryProvider, socialProvider);

        this.shareProvider =
                LongPicSharePresenterFactory.create(shareMembersInjector);

        // The fourth argument is the presenter provider; the first three are the same adapters
        // SettingsComponent passes to its activity injectors.
        this.activityInjector =
                ShareLongImageActivityInjector.create(
                        userCacheProvider, appProvider, prefsProvider, shareProvider);
    }

    /**
     * Delegates to activityInjector, which fills the activity's fields from the four providers
     * above.
     */
    @Override
    public void inject(ShareLongImageActivity activity) {
        activityInjector.injectMembers(activity);
    }

    /**
     * Forwards to AppComponent.activityNavigator() on every get(). A null answer fails with a
     * NullPointerException carrying the message below. The other nested providers follow the same
     * pattern for their own accessor.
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

    /**
     * Supplies the ShareService that SearchRepositoryFactory takes alongside the executor and
     * scheduler providers.
     */
    private static class RemoteSourceProvider implements Provider<ShareService> {

        private final AppComponent component;

        RemoteSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ShareService get() {
            return Preconditions.checkNotNull(
                    component.shareService(), "Cannot return null from a non-@Nullable component method");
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

    /**
     * Forwards to socialShareManager(), and only the presenter injector uses it.
     */
    private static class SocialProvider implements Provider<ShareManager> {

        private final AppComponent component;

        SocialProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ShareManager get() {
            return Preconditions.checkNotNull(
                    component.socialShareManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This builder builds {@link ShareLongImageComponent}
     */
    public static final class ShareLongImageComponentBuilder {

        /**
         * When never set, build() replaces it with a new NoteDataSourceModule. Only
         * SearchRepositoryFactory receives it.
         */
        private NoteDataSourceModule module;

        /**
         * Required: build() throws without it, and every adapter reads from it.
         */
        private AppComponent component;

        private ShareLongImageComponentBuilder() {
        }


        /**
         * For example, builder().setComponent(app).build() creates a default module and succeeds,
         * while builder().build() throws IllegalStateException naming AppComponent.
         */
        public ShareLongImageComponent2 build() {
            if (module == null) {
                this.module = new NoteDataSourceModule();
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ShareLongImageComponent(this);
        }


        /**
         * Rejects null immediately through checkNotNull, instead of falling back to the default in
         * build().
         */
        public ShareLongImageComponentBuilder setModule(NoteDataSourceModule module) {
            this.module = checkNotNull(module);
            return this;
        }


        /**
         * Must be called before build(). Null is rejected here with NullPointerException, rather
         * than later with IllegalStateException.
         */
        public ShareLongImageComponentBuilder setComponent(AppComponent component) {
            this.component = checkNotNull(component);
            return this;
        }
    }
}
