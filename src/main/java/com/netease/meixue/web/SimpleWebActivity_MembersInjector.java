/*
 * Dagger members injector for SimpleWebActivity. Three provider names do not match their types:
 * userRepositoryProvider supplies the ActivityNavigator, utilsProvider the LoginInterceptor and
 * statsProvider the HeaderInterceptor. Wire them by their Provider type. injectMembers fills the
 * three BaseActivity fields through BaseActivityInjector helpers first, then assigns rxBus,
 * jsBridgeHelper and headerInterceptor directly.
 */
package com.netease.meixue.web;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebActivity_MembersInjector implements MembersInjector<SimpleWebActivity> {
    private final Provider<ActivityNavigator> userRepositoryProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<JsBridgeHelper> jsBridgeHelperProvider;
    private final Provider<HeaderInterceptor> statsProvider;

    public SimpleWebActivity_MembersInjector(Provider<ActivityNavigator> userRepositoryProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LoginInterceptor> utilsProvider, Provider<RxBus> busProvider,
            Provider<JsBridgeHelper> jsBridgeHelperProvider,
            Provider<HeaderInterceptor> statsProvider) {
        // The asserts reject null providers only when assertions are enabled; otherwise a null
        // provider is stored as is.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert jsBridgeHelperProvider != null;
        this.jsBridgeHelperProvider = jsBridgeHelperProvider;
        assert statsProvider != null;
        this.statsProvider = statsProvider;
    }

    @Override
    public void injectMembers(SimpleWebActivity instance) {
        // A null activity fails fast, before any provider or helper is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class helpers take the Provider itself rather than a value, so whatever they do
        // with it happens inside BaseActivityInjector.
        BaseActivityInjector.injectNavigator(instance, userRepositoryProvider);
        BaseActivityInjector.injectAccountManager(instance, accountManagerProvider);
        BaseActivityInjector.injectLoginInterceptor(instance, utilsProvider);
        // These three fields are package-visible, so they are assigned here directly from a fresh
        // get() on each provider.
        instance.rxBus = busProvider.get();
        instance.jsBridgeHelper = jsBridgeHelperProvider.get();
        instance.headerInterceptor = statsProvider.get();
    }

    /**
     * Static entry point taking the same arguments in the same order as the constructor.
     */
    public static MembersInjector<SimpleWebActivity> create(
            Provider<ActivityNavigator> userRepositoryProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LoginInterceptor> utilsProvider, Provider<RxBus> busProvider,
            Provider<JsBridgeHelper> jsBridgeHelperProvider,
            Provider<HeaderInterceptor> statsProvider) {
        return new SimpleWebActivity_MembersInjector(userRepositoryProvider,
                accountManagerProvider,
                utilsProvider,
                busProvider,
                jsBridgeHelperProvider,
                statsProvider);
    }
}
