/*
 * Dagger factory for MyCollectionNotePresenter. Each get() or create() builds a new instance with
 * the no-argument constructor, then has the members injector fill its injected fields before
 * returning it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCollectionNotePresenterFactory implements Factory<MyCollectionNotePresenter> {
    private final MembersInjector<MyCollectionNotePresenter> membersInjector;

    @Override
    public MyCollectionNotePresenter get() {
        // get() delegates to create(), so both entry points give a freshly injected instance.
        return create();
    }

    /**
     * The assert rejects a null injector only when assertions are enabled.
     */
    public MyCollectionNotePresenterFactory(MembersInjector<MyCollectionNotePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public MyCollectionNotePresenter create() {
        return MembersInjectors.injectMembers(membersInjector, new MyCollectionNotePresenter());
    }

    public static Factory<MyCollectionNotePresenter> createFactory(MembersInjector<MyCollectionNotePresenter> membersInjector) {
        return new MyCollectionNotePresenterFactory(membersInjector);
    }


}
