/*
 * Dagger factory for RepoMapper that builds each instance with the no-argument constructor and
 * immediately runs the members injector, so the four mapper fields are set before the mapper is
 * returned. Every get() returns a new RepoMapper.
 */
package com.netease.meixue.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepoMapperFactory implements Factory<RepoMapper> {
  private final MembersInjector<RepoMapper> membersInjector;

  public RepoMapperFactory(MembersInjector<RepoMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RepoMapper get() {
    return MembersInjectors.injectMembers(membersInjector, new RepoMapper());
  }

  public static Factory<RepoMapper> create(MembersInjector<RepoMapper> membersInjector) {
    return new RepoMapperFactory(membersInjector);
  }
}
