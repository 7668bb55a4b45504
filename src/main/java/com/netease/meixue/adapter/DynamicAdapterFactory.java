/*
 * Dagger factory that builds a new DynamicAdapter on each get() and runs the members injector on
 * it, so the navigator and session fields are set before the adapter is handed out.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicAdapterFactory implements Factory<DynamicAdapter> {
    private final MembersInjector<DynamicAdapter> membersInjector;

    public DynamicAdapterFactory(MembersInjector<DynamicAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DynamicAdapter get() {
        return MembersInjectors.injectMembers(membersInjector, new DynamicAdapter());
    }

    public static Factory<DynamicAdapter> create(MembersInjector<DynamicAdapter> membersInjector) {
        return new DynamicAdapterFactory(membersInjector);
    }
}
