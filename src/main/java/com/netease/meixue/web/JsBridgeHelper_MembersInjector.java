/*
 * Dagger members injector for JsBridgeHelper. It holds one Provider per @Inject field and, in
 * injectMembers, assigns accountManager, shareManager and configManager from them. The fields are
 * package-private, so this class must sit in the same package to set them. Whether repeated
 * injections share instances depends on how each Provider is bound.
 */
package com.netease.meixue.web;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsBridgeHelper_MembersInjector implements MembersInjector<JsBridgeHelper> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<ShareManager> shareManagerProvider;
    private final Provider<ActivityNavigator> configManagerProvider;

    public JsBridgeHelper_MembersInjector(Provider<AccountManager> accountManagerProvider,
            Provider<ShareManager> shareManagerProvider,
            Provider<ActivityNavigator> configManagerProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails on its first get().
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert shareManagerProvider != null;
        this.shareManagerProvider = shareManagerProvider;
        assert configManagerProvider != null;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public void injectMembers(JsBridgeHelper instance) {
        // A null target fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountManager = accountManagerProvider.get();
        instance.shareManager = shareManagerProvider.get();
        instance.configManager = configManagerProvider.get();
    }

    public static MembersInjector<JsBridgeHelper> create(
            Provider<AccountManager> accountManagerProvider,
            Provider<ShareManager> shareManagerProvider,
            Provider<ActivityNavigator> configManagerProvider) {
        return new JsBridgeHelper_MembersInjector(accountManagerProvider,
                shareManagerProvider,
                configManagerProvider);
    }
}
