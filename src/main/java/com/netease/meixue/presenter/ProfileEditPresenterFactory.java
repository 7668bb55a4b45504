/*
 * Supplies ProfileEditPresenter instances: each get calls the no-argument constructor, then sets
 * the four injected fields through the given MembersInjector before returning.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
  private final MembersInjector<ProfileEditPresenter> membersInjector;

  public ProfileEditPresenterFactory(MembersInjector<ProfileEditPresenter> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileEditPresenter get() {
    return createInstance();
  }

  public ProfileEditPresenter createInstance() {
    // A new presenter is built on each call, so its view, cached detail and upload lists start
    // empty.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileEditPresenter());
  }

  public static Factory<ProfileEditPresenter> create(
      MembersInjector<ProfileEditPresenter> membersInjector) {
    return new ProfileEditPresenterFactory(membersInjector);
  }
}
