/*
 * Dagger factory that makes a new FansAdapter on each get() and passes it through the members
 * injector before returning it.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FansAdapterFactory implements Factory<FansAdapter> {
    private final MembersInjector<FansAdapter> membersInjector;

    public FansAdapterFactory(MembersInjector<FansAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FansAdapter get() {
        return MembersInjectors.injectMembers(membersInjector, new FansAdapter());
    }

    public static Factory<FansAdapter> create(MembersInjector<FansAdapter> membersInjector) {
        return new FansAdapterFactory(membersInjector);
    }
}
