/*
 * Holds a public provider for the package-private RepoContentEntityDataMapper.
 */
package com.netease.meixue.data.entity.mapper;

import javax.inject.Provider;

public final class DaggerApplicationComponent_PackageProxy {
  public Provider<RepoContentEntityDataMapper> repoContentEntityDataMapperProvider;
}
