/*
 * Fills the three injected fields of BaseTrackingFragment from javax.inject providers. The
 * constructor or create() stores one provider per dependency. Each injectMembers call then calls
 * get() on each provider once and writes the results straight into the fragment's protected
 * fields, which is why this class shares the fragment's package. The static inject methods each
 * set one field from a provider passed in, and need no injector instance.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTrackingFragmentMembersInjector
        implements MembersInjector<BaseTrackingFragment> {
    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<ActivityNavigator> activityNavigatorProvider;

    private final Provider<LoginInterceptor> loginInterceptorProvider;

    public BaseTrackingFragmentMembersInjector(
            Provider<AccountManager> accountManagerProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<LoginInterceptor> loginInterceptorProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and only fails later, at get() inside injectMembers.
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert activityNavigatorProvider != null;
        this.activityNavigatorProvider = activityNavigatorProvider;
        assert loginInterceptorProvider != null;
        this.loginInterceptorProvider = loginInterceptorProvider;
    }

    public static MembersInjector<BaseTrackingFragment> create(
            Provider<AccountManager> accountManagerProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<LoginInterceptor> loginInterceptorProvider) {
        return new BaseTrackingFragmentMembersInjector(
                accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider);
    }

    @Override
    public void injectMembers(BaseTrackingFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field names differ from their types: appComponent receives the AccountManager,
        // userRepository the ActivityNavigator and utilsHelper the LoginInterceptor.
        instance.appComponent = accountManagerProvider.get();
        instance.userRepository = activityNavigatorProvider.get();
        instance.utilsHelper = loginInterceptorProvider.get();
    }

    /**
     * Each static method calls get() once and overwrites only its one field, leaving the
     * fragment's other fields as they were.
     */
    public static void injectAppComponent(
            BaseTrackingFragment instance, Provider<AccountManager> appComponentProvider) {
        instance.appComponent = appComponentProvider.get();
    }

    public static void injectUserRepository(
            BaseTrackingFragment instance, Provider<ActivityNavigator> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectUtilsHelper(
            BaseTrackingFragment instance, Provider<LoginInterceptor> utilsHelperProvider) {
        instance.utilsHelper = utilsHelperProvider.get();
    }

    /**
     * Writes appComponent, the same field as injectAppComponent, so calling either has the same
     * effect.
     */
    public static void injectAccountManager(
            BaseTrackingFragment instance, Provider<AccountManager> accountManagerProvider) {
        instance.appComponent = accountManagerProvider.get();
    }

    /**
     * This and injectNavigator both write userRepository, the same field that injectUserRepository
     * sets.
     */
    public static void injectActivityNavigator(
            BaseTrackingFragment instance, Provider<ActivityNavigator> activityNavigatorProvider) {
        instance.userRepository = activityNavigatorProvider.get();
    }

    public static void injectNavigator(
            BaseTrackingFragment instance, Provider<ActivityNavigator> navigatorProvider) {
        instance.userRepository = navigatorProvider.get();
    }

    /**
     * Writes utilsHelper, as injectUtilsHelper does.
     */
    public static void injectLoginInterceptor(
            BaseTrackingFragment instance, Provider<LoginInterceptor> loginInterceptorProvider) {
        instance.utilsHelper = loginInterceptorProvider.get();
    }
}
