/*
 * A Dagger factory that builds a NoteMediaController through its public constructor and then hands
 * it to the members injector before returning it.
 */
package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoteMediaControllerFactory implements Factory<NoteMediaController> {
    private final MembersInjector<NoteMediaController> membersInjector;

    public NoteMediaControllerFactory(MembersInjector<NoteMediaController> membersInjector) {
        // This check applies only when assertions are enabled, so in normal runs a null injector
        // gets past this point.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NoteMediaController get() {
        // Every call makes a fresh controller with new media state; nothing is shared between
        // instances.
        return MembersInjectors.injectMembers(membersInjector, new NoteMediaController());
    }

    public static Factory<NoteMediaController> create(MembersInjector<NoteMediaController> membersInjector) {
        return new NoteMediaControllerFactory(membersInjector);
    }
}
