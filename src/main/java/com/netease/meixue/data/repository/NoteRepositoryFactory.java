package com.netease.meixue.data.repository;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

/**
 * Every get() builds a new NoteRepository. Its api and mapper fields come from membersInjector,
 * not from the constructor.
 */
public final class NoteRepositoryFactory implements c_2<NoteRepository> {
    private final MembersInjector<NoteRepository> membersInjector;

    public NoteRepositoryFactory(MembersInjector<NoteRepository> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NoteRepository get() {
        return createInstance();
    }

    public NoteRepository createInstance() {
        return e_2.a(
        membersInjector, new NoteRepository());
    }

    public static c_2<NoteRepository> create(
            MembersInjector<NoteRepository> membersInjector) {
        return new NoteRepositoryFactory(membersInjector);
    }
}
