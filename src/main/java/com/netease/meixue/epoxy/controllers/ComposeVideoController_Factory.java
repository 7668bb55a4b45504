package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;

public final class ComposeVideoController_Factory implements dagger.a.c_2<ComposeVideoController> {
    private final MembersInjector<ComposeVideoController> injector;

    public ComposeVideoController_Factory(MembersInjector<ComposeVideoController> injector) {
        // This check runs only when JVM assertions are enabled.
        assert injector != null;
        this.injector = injector;
    }

    /**
     * A new controller is built on every call, and no instance is shared.
     */
    @Override
    public ComposeVideoController get() {
        return createInstance();
    }

    public ComposeVideoController createInstance() {
        return dagger.a.e_2.a(injector, new ComposeVideoController());
    }

    public static dagger.a.c_2<ComposeVideoController> create(MembersInjector<ComposeVideoController> injector) {
        return new ComposeVideoController_Factory(injector);
    }
}
