/*
 * Builds UserFollowController objects for Dagger. Each get() or newInstance() call creates a
 * controller with its package-private constructor. It then runs the stored members injector on
 * that controller before returning it.
 */
package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserFollowControllerFactory implements Factory {
  private final MembersInjector<UserFollowController> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public UserFollowControllerFactory(
      MembersInjector<UserFollowController> membersInjector) {
    // The assert runs only when assertions are enabled. Otherwise a null injector is stored
    // without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public UserFollowController newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new UserFollowController());
  }

  public static Factory<UserFollowController> create(
      MembersInjector<UserFollowController> membersInjector) {
    return new UserFollowControllerFactory(membersInjector);
  }
}
