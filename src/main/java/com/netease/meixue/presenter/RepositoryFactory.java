package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() builds a new Repository and injects its fields.
 */
public final class RepositoryFactory implements Factory<Repository> {
  private final MembersInjector<Repository> membersInjector;

  public RepositoryFactory(MembersInjector<Repository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Repository get() {
    return MembersInjectors.injectMembers(membersInjector, new Repository());
  }

  public static Factory<Repository> create(MembersInjector<Repository> membersInjector) {
    return new RepositoryFactory(membersInjector);
  }
}
