/*
 * Fills the repository field of a ListRequest after construction. injectMembers delegates to
 * injectRepository, which takes a UserService from the provider and writes it into the
 * package-private field.
 */
package com.netease.meixue.data.request;

import com.netease.meixue.data.api2.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListRequestMembersInjector implements MembersInjector<ListRequest> {
  private final Provider<UserService> repositoryProvider;

  @Override
  public void injectMembers(ListRequest instance) {
    injectRepository(instance);
  }

  public ListRequestMembersInjector(Provider<UserService> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ListRequest> create(Provider<UserService> repositoryProvider) {
    return new ListRequestMembersInjector(repositoryProvider);
  }

  public void injectRepository(ListRequest instance) {
    // The explicit check makes a null instance fail with a clear message rather than at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
