/*
 * Dagger factory that returns a new MyCollectionVideoPresenter on each get() or create(). The
 * presenter is built with the no-argument constructor and then given its account manager and two
 * requests by the members injector.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCollectionVideoPresenterFactory implements Factory<MyCollectionVideoPresenter> {
    private final MembersInjector<MyCollectionVideoPresenter> injector;

    @Override
    public MyCollectionVideoPresenter get() {
        return create();
    }

    /**
     * A null injector is rejected here only when Java assertions are enabled.
     */
    public MyCollectionVideoPresenterFactory(MembersInjector<MyCollectionVideoPresenter> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public MyCollectionVideoPresenter create() {
        return MembersInjectors.injectMembers(injector, new MyCollectionVideoPresenter());
    }

    public static Factory<MyCollectionVideoPresenter> createFactory(MembersInjector<MyCollectionVideoPresenter> injector) {
        return new MyCollectionVideoPresenterFactory(injector);
    }


}
