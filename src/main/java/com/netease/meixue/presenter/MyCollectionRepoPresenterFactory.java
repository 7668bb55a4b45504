/*
 * Dagger factory that builds a new MyCollectionRepoPresenter on every get() or create(). It calls
 * the no-argument constructor, then runs the members injector to set the repo request and the
 * removal request.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCollectionRepoPresenterFactory implements Factory<MyCollectionRepoPresenter> {
    private final MembersInjector<MyCollectionRepoPresenter> injector;

    @Override
    public MyCollectionRepoPresenter get() {
        return create();
    }

    /**
     * The null check is an assert and is active only when assertions are enabled.
     */
    public MyCollectionRepoPresenterFactory(MembersInjector<MyCollectionRepoPresenter> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public MyCollectionRepoPresenter create() {
        return MembersInjectors.injectMembers(injector, new MyCollectionRepoPresenter());
    }

    public static Factory<MyCollectionRepoPresenter> createFactory(MembersInjector<MyCollectionRepoPresenter> injector) {
        return new MyCollectionRepoPresenterFactory(injector);
    }


}
