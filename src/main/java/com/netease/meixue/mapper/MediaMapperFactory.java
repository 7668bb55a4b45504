/*
 * Dagger factory for MediaMapper: get() builds a mapper with its no-argument constructor, then
 * runs the members injector on it, so productMapper and imageTagMapper are set before it is
 * returned. Each get() yields a new instance.
 */
package com.netease.meixue.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MediaMapperFactory implements Factory<MediaMapper> {
  private final MembersInjector<MediaMapper> membersInjector;

  public MediaMapperFactory(MembersInjector<MediaMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MediaMapper get() {
    return MembersInjectors.injectMembers(membersInjector, new MediaMapper());
  }

  public static Factory<MediaMapper> create(MembersInjector<MediaMapper> membersInjector) {
    return new MediaMapperFactory(membersInjector);
  }
}
