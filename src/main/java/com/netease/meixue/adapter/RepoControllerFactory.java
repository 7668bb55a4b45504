/*
 * Supplies RepoController instances for dependency injection: get creates a new controller with
 * its package-private constructor, which enables diffing, then has the members injector set its
 * injected fields before returning it.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepoControllerFactory implements Factory<RepoController> {
  private final MembersInjector<RepoController> membersInjector;

  public RepoControllerFactory(MembersInjector<RepoController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RepoController get() {
    return MembersInjectors.injectMembers(membersInjector, new RepoController());
  }

  public static Factory<RepoController> create(MembersInjector<RepoController> membersInjector) {
    return new RepoControllerFactory(membersInjector);
  }
}
