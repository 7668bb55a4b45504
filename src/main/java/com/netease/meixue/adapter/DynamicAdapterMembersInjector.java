/*
 * Fills the navigator and session fields of a DynamicAdapter from two providers. The factory calls
 * it on each new adapter, and every call asks both providers again.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;

public final class DynamicAdapterMembersInjector implements MembersInjector<DynamicAdapter> {
    private final Provider<ActivityNavigator> navigatorProvider;
    private final Provider<AccountManager> sessionProvider;

    public DynamicAdapterMembersInjector(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> sessionProvider) {
        // These asserts only check when Java assertions are enabled.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(DynamicAdapter instance) {
        // A null adapter is rejected with NullPointerException before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = navigatorProvider.get();
        instance.session = sessionProvider.get();
    }

    public static MembersInjector<DynamicAdapter> create(Provider<ActivityNavigator> navigatorProvider, Provider<AccountManager> sessionProvider) {
        return new DynamicAdapterMembersInjector(navigatorProvider, sessionProvider);
    }
}
