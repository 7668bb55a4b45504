/*
 * Dagger factory that builds a CaptchaPresenter with its no-argument constructor and then fills
 * its injected fields through the members injector, so each get returns a new, fully injected
 * presenter.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CaptchaPresenterFactory implements Factory<CaptchaPresenter> {
    private final MembersInjector<CaptchaPresenter> membersInjector;

    public CaptchaPresenterFactory(MembersInjector<CaptchaPresenter> membersInjector) {
        // The assert checks for null only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CaptchaPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CaptchaPresenter());
    }

    public static Factory<CaptchaPresenter> create(MembersInjector<CaptchaPresenter> membersInjector) {
        return new CaptchaPresenterFactory(membersInjector);
    }
}
