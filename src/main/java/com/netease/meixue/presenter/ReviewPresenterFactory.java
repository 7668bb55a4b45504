/*
 * Dagger factory that creates a CollectionPresenter2 with its no-argument constructor and runs the
 * supplied members injector on it before returning. Every get() yields a new, field-injected
 * instance.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReviewPresenterFactory implements Factory<CollectionPresenter2> {
    private final MembersInjector<CollectionPresenter2> membersInjector;

    @Override
    public CollectionPresenter2 get() {
        return newInstance();
    }

    /**
     * The assert runs only when Java assertions are enabled.
     */
    public ReviewPresenterFactory(MembersInjector<CollectionPresenter2> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public CollectionPresenter2 newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new CollectionPresenter2());
    }

    public static Factory<CollectionPresenter2> create(MembersInjector<CollectionPresenter2> membersInjector) {
        return new ReviewPresenterFactory(membersInjector);
    }
}
