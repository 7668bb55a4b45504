/*
 * Supplies URSLoginPresenter instances to Dagger by pairing the no-argument constructor with a
 * MembersInjector, so each presenter comes back with its injected fields already set.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class URSLoginPresenterFactory implements Factory<URSLoginPresenter> {
  private final MembersInjector<URSLoginPresenter> membersInjector;

  public URSLoginPresenterFactory(MembersInjector<URSLoginPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public URSLoginPresenter get() {
    // Each call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new URSLoginPresenter());
  }

  public static Factory<URSLoginPresenter> create(
      MembersInjector<URSLoginPresenter> membersInjector) {
    return new URSLoginPresenterFactory(membersInjector);
  }
}
