package com.netease.meixue.presenter;

import dagger.MembersInjector;

/**
 * Every get() builds a new presenter with the no-argument constructor and returns what MembersInjectors.injectMembers gives
 * for it and the members injector.
 */
public final class SkincareDetailPresenterFactory implements dagger.internal.Factory<SkincareDetailPresenter> {
    private final MembersInjector<SkincareDetailPresenter> membersInjector;

    public SkincareDetailPresenterFactory(MembersInjector<SkincareDetailPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SkincareDetailPresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new SkincareDetailPresenter());
    }

    public static dagger.internal.Factory<SkincareDetailPresenter> create(MembersInjector<SkincareDetailPresenter> membersInjector) {
        return new SkincareDetailPresenterFactory(membersInjector);
    }
}
