/*
 * Fills the five @Inject fields of a ShareManager from Dagger providers, taking one value from
 * each provider on every injectMembers call. ShareManagerFactory runs it right after construction,
 * and ShareManager's methods rely on these fields, so they need injection to finish first.
 */
package com.netease.meixue.social;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.social.share.GenericShareTask;
import com.netease.meixue.social.share.WeiboShareTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareManagerMembersInjector implements MembersInjector<ShareManager> {
    private final Provider<WeiboShareTask> weiboShareTaskProvider;
    private final Provider<GenericShareTask> genericShareTaskProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<com.netease.meixue.social.lib.ShareManager> libManagerProvider;
    private final Provider<ShareResultRequest> shareResultRequestProvider;

    /**
     * The assert checks run only when the JVM has assertions enabled; otherwise a null provider is
     * stored and fails later, inside injectMembers.
     */
    public ShareManagerMembersInjector(Provider<WeiboShareTask> weiboShareTaskProvider,
                                       Provider<GenericShareTask> genericShareTaskProvider,
                                       Provider<AccountManager> accountManagerProvider,
                                       Provider<com.netease.meixue.social.lib.ShareManager> libManagerProvider,
                                       Provider<ShareResultRequest> shareResultRequestProvider) {
        assert weiboShareTaskProvider != null;
        this.weiboShareTaskProvider = weiboShareTaskProvider;
        assert genericShareTaskProvider != null;
        this.genericShareTaskProvider = genericShareTaskProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert libManagerProvider != null;
        this.libManagerProvider = libManagerProvider;
        assert shareResultRequestProvider != null;
        this.shareResultRequestProvider = shareResultRequestProvider;
    }

    public static MembersInjector<ShareManager> create(Provider<WeiboShareTask> weiboShareTaskProvider,
                                                       Provider<GenericShareTask> genericShareTaskProvider,
                                                       Provider<AccountManager> accountManagerProvider,
                                                       Provider<com.netease.meixue.social.lib.ShareManager> libManagerProvider,
                                                       Provider<ShareResultRequest> shareResultRequestProvider) {
        return new ShareManagerMembersInjector(weiboShareTaskProvider, genericShareTaskProvider, accountManagerProvider, libManagerProvider, shareResultRequestProvider);
    }

    /**
     * A null instance is rejected before any provider is touched. The fields are written directly
     * because they are package-visible, so this injector has to stay in ShareManager's package.
     */
    @Override
    public void injectMembers(ShareManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections receive the same task objects depends on each provider's
        // binding scope.
        instance.weiboShareTask = weiboShareTaskProvider.get();
        instance.genericShareTask = genericShareTaskProvider.get();
        instance.accountManager = accountManagerProvider.get();
        instance.libManager = libManagerProvider.get();
        instance.shareResultRequest = shareResultRequestProvider.get();
    }
}
