/*
 * Dagger factory that makes a new NoteListPresenter on each get() or create(). It calls the
 * no-argument constructor, then runs the members injector, which also sets a field the presenter
 * inherits.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoteListPresenterFactory implements Factory<NoteListPresenter> {
    private final MembersInjector<NoteListPresenter> injector;

    @Override
    public NoteListPresenter get() {
        return create();
    }

    public NoteListPresenterFactory(MembersInjector<NoteListPresenter> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public NoteListPresenter create() {
        return MembersInjectors.injectMembers(injector, new NoteListPresenter());
    }

    public static Factory<NoteListPresenter> createFactory(MembersInjector<NoteListPresenter> injector) {
        return new NoteListPresenterFactory(injector);
    }


}
