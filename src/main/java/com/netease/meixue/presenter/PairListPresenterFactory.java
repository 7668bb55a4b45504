package com.netease.meixue.presenter;

import dagger.MembersInjector;

/**
 * Every get() builds a new presenter with the no-argument constructor and returns what e_2.a gives
 * for it and the members injector.
 */
public final class PairListPresenterFactory implements dagger.a.c_2<PairListPresenter> {
    private final MembersInjector<PairListPresenter> membersInjector;

    public PairListPresenterFactory(MembersInjector<PairListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PairListPresenter get() {
        return dagger.a.e_2.a(membersInjector, new PairListPresenter());
    }

    public static dagger.a.c_2<PairListPresenter> create(MembersInjector<PairListPresenter> membersInjector) {
        return new PairListPresenterFactory(membersInjector);
    }
}
