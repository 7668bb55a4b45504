/*
 * Builds the object graph for the add-tag screen and injects it. A Builder takes the AppComponent,
 * and initialize wires providers in dependency order. Small wrappers pull shared services from
 * AppComponent, and factories combine them into the tag-list request, a search use case, the
 * recommend-tag presenter and the suggestion adapter. A members injector ties all of these to
 * AddTagActivity, and inject hands the activity to it. The wrappers call AppComponent only inside
 * get, not while the graph is being wired.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SuggestTagAdapter;
import com.netease.meixue.adapter.SuggestTagAdapterFactory;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.query.TagListRequest;
import com.netease.meixue.data.query.TagListRequestFactory;
import com.netease.meixue.data.query.TagListRequestMembersInjector;
import com.netease.meixue.data.request.StringLongLongUseCase;
import com.netease.meixue.data.request.StringLongLongUseCaseFactory;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.TagMapper_Factory;
import com.netease.meixue.presenter.PresenterFactory;
import com.netease.meixue.presenter.ProfilePresenterMembersInjector;
import com.netease.meixue.presenter.RecommendTagPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.AddTagActivity;
import com.netease.meixue.view.activity.AddTagActivityInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or injector per binding. Each is assigned once in initialize and never
 * reassigned afterward.
 */
public final class DaggerAddTagComponent implements AddTagComponent {
    private Provider<TagService> tagServiceProvider;

    private Provider<SearchService> searchServiceProvider;

    private Provider<TaskExecutor> taskExecutorProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<LoginInterceptor> loginInterceptorProvider;

    private Provider<ActivityNavigator> navigatorProvider;

    /**
     * Sets TagService-backed members on a TagListRequest. It is handed to the request factory so
     * the requests that factory builds receive those members.
     */
    private MembersInjector<TagListRequest> tagListRequestMembersInjector;

    private Provider<TagListRequest> tagListRequestProvider;

    private Provider<StringLongLongUseCase> stringLongLongUseCaseProvider;

    private MembersInjector<RecommendTagPresenter> recommendTagPresenterMembersInjector;

    private Provider<RecommendTagPresenter> recommendTagPresenterProvider;

    private Provider<SuggestTagAdapter> suggestTagAdapterProvider;

    private MembersInjector<AddTagActivity> addTagActivityMembersInjector;

    /**
     * Private, so the only way in is Builder.build, which has already checked that an AppComponent
     * was set. The assert fires only when assertions are enabled.
     */
    private DaggerAddTagComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is captured by value when passed to a factory, so a provider must be assigned
     * before any line that uses it. For example, moving the tagServiceProvider line below the
     * TagListRequestMembersInjector line would hand that injector null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This wrapper yields the ActivityNavigator; each wrapper class below is identified by the
        // Provider type it implements, not by its name.
        this.navigatorProvider =
                new AppStateProvider(builder.appComponent);

        this.accountManagerProvider =
                new ApplicationProvider(builder.appComponent);

        this.loginInterceptorProvider =
                new UtilsProvider(builder.appComponent);

        this.tagServiceProvider =
                new BrandRepositoryProvider(builder.appComponent);

        this.tagListRequestMembersInjector =
                TagListRequestMembersInjector.create(tagServiceProvider);

        // The tag-list request and the search use case both take TaskExecutor and
        // SchedulerProvider, so one provider of each serves both.
        this.taskExecutorProvider =
                new ProductDataProvider(builder.appComponent);

        this.schedulerProvider =
                new CollectionRepositoryProvider(builder.appComponent);

        this.tagListRequestProvider =
                TagListRequestFactory.create(
                        tagListRequestMembersInjector, taskExecutorProvider, schedulerProvider);

        this.searchServiceProvider =
                new ProductRepositoryProvider(builder.appComponent);

        // MembersInjectors.noOp() means the use case gets no field injection; everything it needs
        // arrives through the three providers.
        this.stringLongLongUseCaseProvider =
                StringLongLongUseCaseFactory.create(
                        MembersInjectors.noOp(),
                        searchServiceProvider,
                        taskExecutorProvider,
                        schedulerProvider);

        // The presenter's members are set from the tag-list request and the search use case. The
        // presenter factory applies this injector to each presenter it makes.
        this.recommendTagPresenterMembersInjector =
                ProfilePresenterMembersInjector.create(
                        tagListRequestProvider, stringLongLongUseCaseProvider);

        this.recommendTagPresenterProvider =
                PresenterFactory.create(recommendTagPresenterMembersInjector);

        // The suggestion adapter also needs no members, so it likewise takes a no-op injector.
        this.suggestTagAdapterProvider = SuggestTagAdapterFactory.create(MembersInjectors.noOp());

        // Gathers the six dependencies of AddTagActivity. TagMapper_Factory.create() is called
        // inline because its factory takes no providers.
        this.addTagActivityMembersInjector =
                AddTagActivityInjector.create(
                        navigatorProvider,
                        accountManagerProvider,
                        loginInterceptorProvider,
                        recommendTagPresenterProvider,
                        suggestTagAdapterProvider,
                        TagMapper_Factory.create());
    }

    /**
     * Delegates all work to the injector built in initialize. The component keeps no per-activity
     * state, so one instance can inject any number of AddTagActivity objects.
     */
    @Override
    public void inject(AddTagActivity activity) {
        addTagActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the AppComponent that every wrapper provider reads; it is the only required input.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Fails fast with IllegalStateException, naming the missing type, when appComponent was
         * never called, instead of letting a null reach the wrappers.
         */
        public AddTagComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddTagComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder setModule(ActivityModule ActivityModule) {
            Preconditions.checkNotNull(ActivityModule);
            return this;
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so build's own check covers
         * only the case where this method was skipped.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Yields SearchService for the search use case. Each get asks AppComponent again and keeps
     * nothing; a null result throws with the message below.
     */
    private static class ProductRepositoryProvider implements Provider<SearchService> {
        private final AppComponent appComponent;

        ProductRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchService get() {
            return Preconditions.checkNotNull(
                    appComponent.searchService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields SchedulerProvider, read from AppComponent on every get.
     */
    private static class CollectionRepositoryProvider implements Provider<SchedulerProvider> {
        private final AppComponent appComponent;

        CollectionRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNull(
                    appComponent.schedulerProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields TaskExecutor, read from AppComponent on every get.
     */
    private static class ProductDataProvider implements Provider<TaskExecutor> {
        private final AppComponent appComponent;

        ProductDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TaskExecutor get() {
            return Preconditions.checkNotNull(
                    appComponent.taskExecutor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields TagService, the source of TagListRequest's members.
     */
    private static class BrandRepositoryProvider implements Provider<TagService> {
        private final AppComponent appComponent;

        BrandRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TagService get() {
            return Preconditions.checkNotNull(
                    appComponent.tagService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields LoginInterceptor for AddTagActivity.
     */
    private static class UtilsProvider implements Provider<LoginInterceptor> {
        private final AppComponent appComponent;

        UtilsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LoginInterceptor get() {
            return Preconditions.checkNotNull(
                    appComponent.loginInterceptor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields AccountManager for AddTagActivity.
     */
    private static class ApplicationProvider implements Provider<AccountManager> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountManager get() {
            return Preconditions.checkNotNull(
                    appComponent.accountManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields ActivityNavigator for AddTagActivity. As with the other wrappers, a null from
     * AppComponent throws NullPointerException here instead of being injected.
     */
    private static class AppStateProvider implements Provider<ActivityNavigator> {
        private final AppComponent appComponent;

        AppStateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityNavigator get() {
            return Preconditions.checkNotNull(
                    appComponent.activityNavigator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
