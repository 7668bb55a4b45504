/*
 * Wires and injects the dependencies of ReorderContentActivity from an AppComponent. The builder
 * requires that component. The constructor runs initialize(), which builds three
 * AppComponent-backed providers and a mapper chain ending in MediaMapper. It also builds an
 * adapter provider and combines all five into one members injector. inject() only runs that
 * injector.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.SimpleRepoContentAdapter;
import com.netease.meixue.adapter.SimpleRepoContentAdapterFactory;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.BrandSummaryMapperFactory;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.mapper.ImageTagMapperFactory;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.MediaMapperFactory;
import com.netease.meixue.mapper.MediaMapperMembersInjector;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapperFactory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.ReorderContentActivity;
import com.netease.meixue.view.activity.ReorderContentActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReorderContentComponent2 implements ReorderContentComponent {
    private Provider<ImageTagMapper> reorderDataSourceProvider;
    private Provider<ProductMapper> reorderRepositoryProvider;
    private Provider<SimpleRepoContentAdapter> reorderAdapterProvider;
    private Provider<ActivityNavigator> pageTrackerProvider;
    private Provider<LoginInterceptor> toolsProvider;
    private Provider<AccountManager> appProvider;
    private MembersInjector<MediaMapper> reorderPresenterInjector;
    private Provider<MediaMapper> reorderPresenterProvider;
    private MembersInjector<ReorderContentActivity> reorderActivityInjector;

    /**
     * Reached only through Builder.build(), after the AppComponent null check.
     */
    private ReorderContentComponent2(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newReorderBuilder() {
        return new Builder();
    }

    /**
     * As in the other component, each provider must be assigned before it is passed to a create
     * call, because the call captures the field's value at that moment.
     */
    private void initialize(final Builder builder) {

        this.pageTrackerProvider = new PageTrackerProvider(builder.component);
        this.appProvider = new AppProvider(builder.component);
        this.toolsProvider = new ToolsProvider(builder.component);

        // Wrapped in DoubleCheck, so one ImageTagMapper is reused for every MediaMapper this
        // component creates.
        this.reorderDataSourceProvider = DoubleCheck.provider(ImageTagMapperFactory.create());
        // Not cached here. The ProductMapper provider is built on a BrandSummaryMapper factory
        // that takes no inputs.
        this.reorderRepositoryProvider = ProductMapperFactory.create(
                BrandSummaryMapperFactory.create());

        // A new MediaMapper from the factory below gets its fields from the shared ImageTagMapper
        // and from the ProductMapper provider.
        this.reorderPresenterInjector = MediaMapperMembersInjector.create(
                reorderDataSourceProvider, reorderRepositoryProvider);
        this.reorderPresenterProvider = MediaMapperFactory.create(this.reorderPresenterInjector);

        // noOp() adds no field injection to the adapter.
        this.reorderAdapterProvider = SimpleRepoContentAdapterFactory.create(
                MembersInjectors.noOp());

        // Positional order differs from the fragment injectors in RecommendFollowComponent2: the
        // navigator comes first, then the account manager. Keep this order in line with
        // ReorderContentActivityInjector.create.
        this.reorderActivityInjector = ReorderContentActivityInjector.create(pageTrackerProvider,
                appProvider, toolsProvider, reorderPresenterProvider, reorderAdapterProvider);
    }

    @Override
    public void inject(ReorderContentActivity activity) {
        reorderActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent component;

        private Builder() {
        }

        /**
         * No modules are needed, so the AppComponent is the only required input. If it is missing,
         * build() throws IllegalStateException.
         */
        public ReorderContentComponent build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ReorderContentComponent2(this);
        }

        /**
         * Checks the module for null and then discards it, so the graph is unchanged.
         */
        @Deprecated
        public Builder setComponentModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls accountManager() on every get(). It throws NullPointerException with the message if
     * the AppComponent returns null.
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

        public AccountManager provideAppContext() {
            return Preconditions.checkNotNull(
                    this.component.accountManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards loginInterceptor() on each call with the same null check.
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
     * Forwards activityNavigator() on each call with the same null check.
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

}
