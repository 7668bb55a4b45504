/*
 * Keeps one provider for each of UserDetailPresenter's three injected fields, an account manager
 * and two request objects; the constructor or create stores them once, and each injectMembers call
 * asks every provider again for a value, so whether presenters share these objects depends on how
 * the bindings are scoped.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.request.KeyedFetchRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UserDetailPresenter's injected fields by direct assignment. A null instance throws
 * NullPointerException.
 */
public final class UserDetailPresenterMembersInjector implements MembersInjector<UserDetailPresenter> {
  private final Provider<AccountManager> userManagerProvider;
  private final Provider<KeyedFetchRequest> userDetailRepositoryProvider;
  private final Provider<ResourceRequest> userRecommendRepositoryProvider;

  public UserDetailPresenterMembersInjector(Provider<AccountManager> userManagerProvider, Provider<KeyedFetchRequest> userDetailRepositoryProvider, Provider<ResourceRequest> userRecommendRepositoryProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert userDetailRepositoryProvider != null;
    this.userDetailRepositoryProvider = userDetailRepositoryProvider;
    assert userRecommendRepositoryProvider != null;
    this.userRecommendRepositoryProvider = userRecommendRepositoryProvider;
  }

  public static MembersInjector<UserDetailPresenter> create(Provider<AccountManager> userManagerProvider, Provider<KeyedFetchRequest> userDetailRepositoryProvider, Provider<ResourceRequest> userRecommendRepositoryProvider) {
    return new UserDetailPresenterMembersInjector(userManagerProvider, userDetailRepositoryProvider, userRecommendRepositoryProvider);
  }

  @Override
  public void injectMembers(UserDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in this order, so an exception from one provider leaves the fields
    // after it unset.
    instance.userManager = userManagerProvider.get();
    instance.userDetailRepository = userDetailRepositoryProvider.get();
    instance.userRecommendRepository = userRecommendRepositoryProvider.get();
  }
}
