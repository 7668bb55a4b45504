/*
 * Dagger factory that builds a ProductNotesPresenter with its no-argument constructor and then
 * runs the members injector on it. Each get() returns a new presenter whose @Inject fields are
 * already filled.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductNotesPresenterFactory implements Factory<ProductNotesPresenter> {
    private final MembersInjector<ProductNotesPresenter> membersInjector;

    @Override
    public ProductNotesPresenter get() {
        return newInstance();
    }

    public ProductNotesPresenterFactory(MembersInjector<ProductNotesPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * MembersInjectors.injectMembers returns the same instance it was given, after injection.
     */
    public ProductNotesPresenter newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new ProductNotesPresenter());
    }

    public static Factory<ProductNotesPresenter> create(MembersInjector<ProductNotesPresenter> membersInjector) {
        return new ProductNotesPresenterFactory(membersInjector);
    }
}
