/*
 * Dagger factory that builds a RepoPresenter with its no-argument constructor and then fills its
 * injected fields through the members injector before returning it.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepoPresenterFactory implements Factory<RepoPresenter> {
  private final MembersInjector<RepoPresenter> membersInjector;

  public RepoPresenterFactory(MembersInjector<RepoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RepoPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RepoPresenter());
  }

  public static Factory<RepoPresenter> create(MembersInjector<RepoPresenter> membersInjector) {
    return new RepoPresenterFactory(membersInjector);
  }
}
