/*
 * Assigns the HomeService from its provider to the repository field of an InjectedRequest, the
 * step that makes its createObservable usable.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.api2.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedRequestMembersInjector implements MembersInjector<InjectedRequest> {
  private final Provider<HomeService> repository;

  public InjectedRequestMembersInjector(Provider<HomeService> repository) {
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public void injectMembers(InjectedRequest instance) {
    // A null instance is refused up front with a clear message rather than a bare exception on the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }

  public static MembersInjector<InjectedRequest> create(Provider<HomeService> repository) {    return new InjectedRequestMembersInjector(repository);
  }
}
