/*
 * Dagger provider for ClickManager: each get() builds a new ClickManager with its no-argument
 * constructor and passes it through the members injector, which fills its injected fields before
 * it is returned.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClickManagerFactory implements Factory<ClickManager> {
    private final MembersInjector<ClickManager> membersInjector;

    public ClickManagerFactory(MembersInjector<ClickManager> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ClickManager get() {
        return MembersInjectors.injectMembers(membersInjector, new ClickManager());
    }

    public static Factory<ClickManager> create(MembersInjector<ClickManager> membersInjector) {
        return new ClickManagerFactory(membersInjector);
    }
}
