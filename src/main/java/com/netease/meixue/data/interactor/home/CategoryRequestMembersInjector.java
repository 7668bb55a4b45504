/*
 * Sets the field-injected HomeService of a CategoryRequest from its provider;
 * CategoryRequestFactory relies on it because the constructor leaves that field unset.
 */
package com.netease.meixue.data.interactor.home;

import com.netease.meixue.data.api2.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryRequestMembersInjector implements MembersInjector<CategoryRequest> {
  private final Provider<HomeService> repository;

  public CategoryRequestMembersInjector(Provider<HomeService> repository) {
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public void injectMembers(CategoryRequest instance) {
    // Null targets raise an explicit NullPointerException with a message instead of failing on the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }

  public static MembersInjector<CategoryRequest> create(Provider<HomeService> repository) {    return new CategoryRequestMembersInjector(repository);
  }
}
