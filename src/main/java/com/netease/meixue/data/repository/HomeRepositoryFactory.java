/*
 * Builds HomeRepository instances for Dagger. get constructs a new repository from the five
 * constructor providers, then runs the members injector on it, which fills the field-injected note
 * mapper. That order means every instance handed out has all six collaborators set. get caches
 * nothing, so any sharing of instances comes from the scope of whatever calls it.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  private final MembersInjector<HomeRepository> membersInjector;

  private final Provider<MeixueApi> apiServiceProvider;

  private final Provider<HomeEntityMapper> homeEntityMapperProvider;

  private final Provider<HomeFollowEntityDataMapper> homeFollowEntityMapperProvider;

  private final Provider<UserEntityDataMapper> userEntityMapperProvider;

  private final Provider<ResourceContentEntityDataMapper> resourceContentMapperProvider;

  public HomeRepositoryFactory(
      MembersInjector<HomeRepository> membersInjector,
      Provider<MeixueApi> apiServiceProvider,
      Provider<HomeEntityMapper> homeEntityMapperProvider,
      Provider<HomeFollowEntityDataMapper> homeFollowEntityMapperProvider,
      Provider<UserEntityDataMapper> userEntityMapperProvider,
      Provider<ResourceContentEntityDataMapper> resourceContentMapperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on its first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert homeEntityMapperProvider != null;
    this.homeEntityMapperProvider = homeEntityMapperProvider;
    assert homeFollowEntityMapperProvider != null;
    this.homeFollowEntityMapperProvider = homeFollowEntityMapperProvider;
    assert userEntityMapperProvider != null;
    this.userEntityMapperProvider = userEntityMapperProvider;
    assert resourceContentMapperProvider != null;
    this.resourceContentMapperProvider = resourceContentMapperProvider;
  }

  @Override
  public HomeRepository get() {
    return createInstance();
  }

  public HomeRepository createInstance() {
    // Each call pulls values from every provider again. injectMembers assigns the note mapper
    // field and returns the same instance, which is then handed out.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeRepository(
            apiServiceProvider.get(),
            homeEntityMapperProvider.get(),
            homeFollowEntityMapperProvider.get(),
            userEntityMapperProvider.get(),
            resourceContentMapperProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as Factory so callers see only get.
   */
  public static Factory<HomeRepository> create(
      MembersInjector<HomeRepository> membersInjector,
      Provider<MeixueApi> apiServiceProvider,
      Provider<HomeEntityMapper> homeEntityMapperProvider,
      Provider<HomeFollowEntityDataMapper> homeFollowEntityMapperProvider,
      Provider<UserEntityDataMapper> userEntityMapperProvider,
      Provider<ResourceContentEntityDataMapper> resourceContentMapperProvider) {
    return new HomeRepositoryFactory(
        membersInjector,
        apiServiceProvider,
        homeEntityMapperProvider,
        homeFollowEntityMapperProvider,
        userEntityMapperProvider,
        resourceContentMapperProvider);
  }
}
