/*
 * Builds a ShareManager for Dagger by calling its empty constructor and then letting the members
 * injector fill its @Inject fields; each get call returns a new instance.
 */
package com.netease.meixue.social;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareManagerFactory implements Factory<ShareManager> {
    private final MembersInjector<ShareManager> membersInjector;

    public ShareManagerFactory(MembersInjector<ShareManager> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ShareManager get() {
        return createShareManager();
    }

    public ShareManager createShareManager() {
        return MembersInjectors.injectMembers(membersInjector, new ShareManager());
    }

    public static Factory<ShareManager> create(MembersInjector<ShareManager> membersInjector) {
        return new ShareManagerFactory(membersInjector);
    }
}
