package com.netease.meixue.presenter;

import dagger.MembersInjector;

/**
 * Every get() builds a new presenter with the no-argument constructor and returns what e_2.a gives
 * for it and the members injector.
 */
public final class SkincareDetailPresenterFactory implements dagger.a.c_2<SkincareDetailPresenter> {
    private final MembersInjector<SkincareDetailPresenter> membersInjector;

    public SkincareDetailPresenterFactory(MembersInjector<SkincareDetailPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SkincareDetailPresenter get() {
        return dagger.a.e_2.a(membersInjector, new SkincareDetailPresenter());
    }

    public static dagger.a.c_2<SkincareDetailPresenter> create(MembersInjector<SkincareDetailPresenter> membersInjector) {
        return new SkincareDetailPresenterFactory(membersInjector);
    }
}
