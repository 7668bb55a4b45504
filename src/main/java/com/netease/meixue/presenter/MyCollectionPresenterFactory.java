/*
 * Dagger factory that creates a MyCollectionPresenter with its no-argument constructor and injects
 * its user request field through the supplied members injector. Every get() or create() returns a
 * new presenter.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCollectionPresenterFactory implements Factory<MyCollectionPresenter> {
    private final MembersInjector<MyCollectionPresenter> injector;

    @Override
    public MyCollectionPresenter get() {
        return create();
    }

    /**
     * The assert checks for null only when assertions are enabled.
     */
    public MyCollectionPresenterFactory(MembersInjector<MyCollectionPresenter> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public MyCollectionPresenter create() {
        return MembersInjectors.injectMembers(injector, new MyCollectionPresenter());
    }

    public static Factory<MyCollectionPresenter> createFactory(MembersInjector<MyCollectionPresenter> injector) {
        return new MyCollectionPresenterFactory(injector);
    }


}
