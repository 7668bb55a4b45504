/*
 * Dagger factory for ComposeVideoController. get() creates a controller with the no-argument
 * constructor, runs the members injector on it, and returns a new instance on every call.
 */
package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;

public final class ComposeVideoController_Factory implements dagger.internal.Factory<ComposeVideoController> {
    private final MembersInjector<ComposeVideoController> injector;

    public ComposeVideoController_Factory(MembersInjector<ComposeVideoController> injector) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null injector is
        // stored unchecked.
        assert injector != null;
        this.injector = injector;
    }

    @Override
    public ComposeVideoController get() {
        return createInstance();
    }

    public ComposeVideoController createInstance() {
        return dagger.internal.MembersInjectors.injectMembers(injector, new ComposeVideoController());
    }

    public static dagger.internal.Factory<ComposeVideoController> create(MembersInjector<ComposeVideoController> injector) {
        return new ComposeVideoController_Factory(injector);
    }
}
