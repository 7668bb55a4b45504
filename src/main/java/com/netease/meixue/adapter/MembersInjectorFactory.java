/*
 * A Dagger factory for FollowBrandsAdapter: each get() creates a new instance and runs the stored
 * MembersInjector on it through MembersInjectors.injectMembers, so every call returns a separate,
 * field-injected adapter.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;

public final class MembersInjectorFactory implements dagger.internal.Factory<FollowBrandsAdapter> {
    private final MembersInjector<FollowBrandsAdapter> membersInjector;

    public MembersInjectorFactory(MembersInjector<FollowBrandsAdapter> membersInjector) {
        // This null check only runs when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FollowBrandsAdapter get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new FollowBrandsAdapter());
    }

    public static dagger.internal.Factory<FollowBrandsAdapter> create(
            MembersInjector<FollowBrandsAdapter> membersInjector) {
        return new MembersInjectorFactory(membersInjector);
    }
}
