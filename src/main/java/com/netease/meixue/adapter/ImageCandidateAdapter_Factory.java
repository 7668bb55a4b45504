/*
 * Dagger factory that builds a new ImageCandidateAdapter for every request and runs the members
 * injector on it before returning it.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageCandidateAdapter_Factory implements Factory {

    private final MembersInjector<ImageCandidateAdapter> membersInjector;

    @Override
    public Object get() {
        return provide();
    }

    public ImageCandidateAdapter_Factory(MembersInjector<ImageCandidateAdapter> membersInjector) {
        // The injector is required; with assertions enabled, a null injector fails here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ImageCandidateAdapter provide() {
        return MembersInjectors
                .injectMembers(membersInjector, new ImageCandidateAdapter());
    }

    public static Factory<ImageCandidateAdapter> create(
            MembersInjector<ImageCandidateAdapter> membersInjector) {
        return new ImageCandidateAdapter_Factory(membersInjector);
    }
}
