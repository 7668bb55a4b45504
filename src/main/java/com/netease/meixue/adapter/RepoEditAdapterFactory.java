/*
 * Dagger factory that creates a RepoEditAdapter through its package-private constructor on each
 * get() and runs the members injector on it before returning it.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepoEditAdapterFactory implements Factory<RepoEditAdapter> {
    private final MembersInjector<RepoEditAdapter> membersInjector;

    public RepoEditAdapterFactory(MembersInjector<RepoEditAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RepoEditAdapter get() {
        return MembersInjectors.injectMembers(membersInjector, new RepoEditAdapter());
    }

    public static Factory<RepoEditAdapter> create(MembersInjector<RepoEditAdapter> membersInjector) {
        return new RepoEditAdapterFactory(membersInjector);
    }
}
