package com.netease.meixue.presenter;

import dagger.MembersInjector;

/**
 * Every get() builds a new presenter with the no-argument constructor and returns what MembersInjectors.injectMembers gives
 * for it and the members injector.
 */
public final class PairListPresenterFactory implements dagger.internal.Factory<PairListPresenter> {
    private final MembersInjector<PairListPresenter> membersInjector;

    public PairListPresenterFactory(MembersInjector<PairListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PairListPresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new PairListPresenter());
    }

    public static dagger.internal.Factory<PairListPresenter> create(MembersInjector<PairListPresenter> membersInjector) {
        return new PairListPresenterFactory(membersInjector);
    }
}
