/*
 * Supplies SocialBinder instances for Dagger. Every get() builds a new binder with the no-argument
 * constructor and runs the stored members injector on it before returning it, so each call yields
 * a distinct binder.
 */
package com.netease.meixue.social;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SocialBinderFactory implements Factory<SocialBinder> {
  private final MembersInjector<SocialBinder> membersInjector;

  public SocialBinderFactory(MembersInjector<SocialBinder> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SocialBinder get() {
    return createSocialBinder();
  }

  public SocialBinder createSocialBinder()
  {
    return MembersInjectors.injectMembers(membersInjector, new SocialBinder());
  }

  public static Factory<SocialBinder> create(MembersInjector<SocialBinder> membersInjector) {
    return new SocialBinderFactory(membersInjector);
  }
}
