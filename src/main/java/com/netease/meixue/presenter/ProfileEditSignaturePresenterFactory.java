/*
 * Creates ProfileEditSignaturePresenter instances by calling the empty constructor, then injecting
 * userService through the supplied MembersInjector. Each get returns a new presenter.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileEditSignaturePresenterFactory implements Factory<ProfileEditSignaturePresenter> {
  private final MembersInjector<ProfileEditSignaturePresenter> membersInjector;

  public ProfileEditSignaturePresenterFactory(
      MembersInjector<ProfileEditSignaturePresenter> membersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileEditSignaturePresenter get() {
    return createInstance();
  }

  public ProfileEditSignaturePresenter createInstance() {
    // Injection happens before the instance is returned, so callers can use userService at once.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileEditSignaturePresenter());
  }

  public static Factory<ProfileEditSignaturePresenter> create(
      MembersInjector<ProfileEditSignaturePresenter> membersInjector) {
    return new ProfileEditSignaturePresenterFactory(membersInjector);
  }
}
