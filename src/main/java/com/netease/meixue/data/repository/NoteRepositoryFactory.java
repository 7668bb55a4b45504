/*
 * Dagger factory that builds a NoteRepository with its no-arg constructor and then runs the
 * members injector to fill its fields. Every get call makes a new instance.
 */
package com.netease.meixue.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoteRepositoryFactory implements Factory<NoteRepository> {
    private final MembersInjector<NoteRepository> membersInjector;

    public NoteRepositoryFactory(MembersInjector<NoteRepository> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NoteRepository get() {
        return createInstance();
    }

    /**
     * Injection must follow construction here, since the constructor sets none of the dependencies
     * itself.
     */
    public NoteRepository createInstance() {
        return MembersInjectors.injectMembers(
        membersInjector, new NoteRepository());
    }

    public static Factory<NoteRepository> create(
            MembersInjector<NoteRepository> membersInjector) {
        return new NoteRepositoryFactory(membersInjector);
    }
}
