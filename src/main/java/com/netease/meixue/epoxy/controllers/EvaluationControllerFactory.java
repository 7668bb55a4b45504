/*
 * A Dagger factory that builds an EvaluationController through its package-private constructor and
 * then runs the members injector on the new instance.
 */
package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EvaluationControllerFactory implements Factory<EvaluationController> {
    private final MembersInjector<EvaluationController> membersInjector;

    public EvaluationControllerFactory(MembersInjector<EvaluationController> membersInjector) {
        // The assert runs only when assertions are enabled, so otherwise a null injector is not
        // rejected here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public EvaluationController get() {
        // Each get call returns a new controller; nothing is cached.
        return MembersInjectors.injectMembers(membersInjector, new EvaluationController());
    }

    public static Factory<EvaluationController> create(MembersInjector<EvaluationController> membersInjector) {
        return new EvaluationControllerFactory(membersInjector);
    }
}
