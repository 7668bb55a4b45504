/*
 * Dagger factory for MakeupPresenter: each get() builds a new presenter with its empty constructor
 * and runs the held members injector on it, so the four @Inject fields are filled before the
 * object is returned.
 */
package com.netease.meixue.makeup;

import dagger.MembersInjector;

public final class MakeupPresenter_Factory implements dagger.internal.Factory<MakeupPresenter> {
  private final MembersInjector<MakeupPresenter> membersInjector;

  public MakeupPresenter_Factory(MembersInjector<MakeupPresenter> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MakeupPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new MakeupPresenter());
  }

  public static dagger.internal.Factory<MakeupPresenter> create(MembersInjector<MakeupPresenter> membersInjector) { 
        return new MakeupPresenter_Factory(membersInjector);
  }
}
