package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that makes a new RepoListPresenter with its no-argument constructor and passes it
 * through the members injector, so repository is set before the presenter is returned.
 */
public final class RepoListPresenterFactory implements Factory<RepoListPresenter> {
    private final MembersInjector<RepoListPresenter> membersInjector;

    @Override
    public RepoListPresenter get() {
        return newInstance();
    }

    public RepoListPresenterFactory(MembersInjector<RepoListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public RepoListPresenter newInstance() {
        // A new presenter per call; the paging state is not shared between instances.
        return MembersInjectors.injectMembers(this.membersInjector, new RepoListPresenter());
    }

    public static Factory<RepoListPresenter> create(MembersInjector<RepoListPresenter> membersInjector) {
        return new RepoListPresenterFactory(membersInjector);
    }
}
