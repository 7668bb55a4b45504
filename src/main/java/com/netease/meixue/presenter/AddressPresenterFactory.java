package com.netease.meixue.presenter;

import dagger.MembersInjector;

/**
 * Every get() builds a new presenter with the no-argument constructor and returns what MembersInjectors.injectMembers gives
 * for it and the members injector.
 */
public final class AddressPresenterFactory implements dagger.internal.Factory<AddressPresenter> {
    private final MembersInjector<AddressPresenter> membersInjector;

    public AddressPresenterFactory(MembersInjector<AddressPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public AddressPresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AddressPresenter());
    }

    public static dagger.internal.Factory<AddressPresenter> create(MembersInjector<AddressPresenter> membersInjector) {
        return new AddressPresenterFactory(membersInjector);
    }
}
