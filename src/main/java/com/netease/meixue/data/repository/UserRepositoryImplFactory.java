/*
 * Dagger Factory for UserRepositoryImpl. get() takes a MeixueApi and a UserEntityDataMapper from
 * their providers, constructs the repository, and runs the members injector on it; each call
 * builds a new instance.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRepositoryImplFactory implements Factory<UserRepositoryImpl> {
  private final MembersInjector<UserRepositoryImpl> membersInjector;

  private final Provider<MeixueApi> meixueApiProvider;

  private final Provider<UserEntityDataMapper> userEntityMapperProvider;

  public UserRepositoryImplFactory(
      MembersInjector<UserRepositoryImpl> membersInjector,
      Provider<MeixueApi> meixueApiProvider,
      Provider<UserEntityDataMapper> userEntityMapperProvider) {
    // The asserts only run when Java assertions are enabled; without them a null provider is kept
    // and fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meixueApiProvider != null;
    this.meixueApiProvider = meixueApiProvider;
    assert userEntityMapperProvider != null;
    this.userEntityMapperProvider = userEntityMapperProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserRepositoryImpl(
        meixueApiProvider.get(),
        userEntityMapperProvider.get()));
  }

  public static Factory<UserRepositoryImpl> create(
      MembersInjector<UserRepositoryImpl> membersInjector,
      Provider<MeixueApi> meixueApiProvider,
      Provider<UserEntityDataMapper> userEntityMapperProvider) {
    // Same as calling the constructor directly, typed as Factory.
    return new UserRepositoryImplFactory(membersInjector, meixueApiProvider, userEntityMapperProvider);
  }
}
