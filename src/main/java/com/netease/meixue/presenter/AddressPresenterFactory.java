package com.netease.meixue.presenter;

import dagger.MembersInjector;

/**
 * Every get() builds a new presenter with the no-argument constructor and returns what e_2.a gives
 * for it and the members injector.
 */
public final class AddressPresenterFactory implements dagger.a.c_2<AddressPresenter> {
    private final MembersInjector<AddressPresenter> membersInjector;

    public AddressPresenterFactory(MembersInjector<AddressPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AddressPresenter get() {
        return dagger.a.e_2.a(membersInjector, new AddressPresenter());
    }

    public static dagger.a.c_2<AddressPresenter> create(MembersInjector<AddressPresenter> membersInjector) {
        return new AddressPresenterFactory(membersInjector);
    }
}
