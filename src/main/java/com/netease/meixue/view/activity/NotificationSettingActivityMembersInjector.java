/*
 * Fills a NotificationSettingActivity's fields from four javax.inject providers, as a dagger
 * MembersInjector. The providers are set once, through the constructor or create. Each
 * injectMembers call stores a fresh get() result from every provider into the activity. Whether
 * those results are shared objects depends on how each provider is scoped.
 */
package com.netease.meixue.view.activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.FollowPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingActivityMembersInjector
        implements MembersInjector<NotificationSettingActivity> {
    private final Provider<ActivityNavigator> navigatorProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<LoginInterceptor> loginInterceptorProvider;

    private final Provider<FollowPresenter> notificationSettingRepositoryProvider;

    public NotificationSettingActivityMembersInjector(
            Provider<ActivityNavigator> navigatorProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LoginInterceptor> loginInterceptorProvider,
            Provider<FollowPresenter> notificationSettingRepositoryProvider) {
        // The null checks here run only when Java assertions are enabled. Otherwise a null
        // provider fails later, inside injectMembers.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert loginInterceptorProvider != null;
        this.loginInterceptorProvider = loginInterceptorProvider;
        assert notificationSettingRepositoryProvider != null;
        this.notificationSettingRepositoryProvider = notificationSettingRepositoryProvider;
    }

    public static MembersInjector<NotificationSettingActivity> create(
            Provider<ActivityNavigator> navigatorProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<LoginInterceptor> loginInterceptorProvider,
            Provider<FollowPresenter> notificationSettingRepositoryProvider) {
        return new NotificationSettingActivityMembersInjector(
                navigatorProvider,
                accountManagerProvider,
                loginInterceptorProvider,
                notificationSettingRepositoryProvider);
    }

    @Override
    public void injectMembers(NotificationSettingActivity instance) {
        // A null target is rejected before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, so the activity fields must be visible from this
        // package.
        instance.mNavigator = navigatorProvider.get();
        instance.mAccountManager = accountManagerProvider.get();
        instance.loginInterceptor = loginInterceptorProvider.get();
        // The activity's presenter field takes the FollowPresenter supplied by
        // notificationSettingRepositoryProvider.
        instance.presenter = notificationSettingRepositoryProvider.get();
    }
}
