package com.netease.meixue.adapter;

import dagger.MembersInjector;

public final class MembersInjectorFactory implements dagger.a.c_2<FollowBrandsAdapter> {
    private final MembersInjector<FollowBrandsAdapter> membersInjector;

    /**
     * The assert only runs when the JVM has assertions enabled, so a null injector is otherwise
     * accepted.
     */
    public MembersInjectorFactory(MembersInjector<FollowBrandsAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FollowBrandsAdapter get() {
        // Each call builds a new FollowBrandsAdapter. No instance is cached here.
        return dagger.a.e_2.a(
                membersInjector, new FollowBrandsAdapter());
    }

    public static dagger.a.c_2<FollowBrandsAdapter> create(
            MembersInjector<FollowBrandsAdapter> membersInjector) {
        return new MembersInjectorFactory(membersInjector);
    }
}
