/*
 * Fills the field-injected repository of an existing ProfileRequest from its provider, the step
 * ProfileRequestFactory applies right after construction.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileRequestMembersInjector implements MembersInjector<ProfileRequest> {
  private final Provider<GoodsRepositoryImpl> repository;

  public ProfileRequestMembersInjector(Provider<GoodsRepositoryImpl> repository) {
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public void injectMembers(ProfileRequest instance) {
    // A null instance fails here with an explicit message instead of a bare NullPointerException
    // on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }

  public static MembersInjector<ProfileRequest> create(Provider<GoodsRepositoryImpl> repository) {    return new ProfileRequestMembersInjector(repository);
  }
}
