/*
 * Dagger factory that builds a JsBridgeHelper with its no-argument constructor and then fills its
 * @Inject fields through the members injector. Each get() therefore returns a new, fully injected
 * instance.
 */
package com.netease.meixue.web;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class JsBridgeHelperFactory implements Factory<JsBridgeHelper> {
    private final MembersInjector<JsBridgeHelper> membersInjector;

    public JsBridgeHelperFactory(MembersInjector<JsBridgeHelper> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public JsBridgeHelper get() {
        return MembersInjectors.injectMembers(membersInjector, new JsBridgeHelper());
    }

    public static Factory<JsBridgeHelper> create(MembersInjector<JsBridgeHelper> membersInjector) {
        return new JsBridgeHelperFactory(membersInjector);
    }
}
