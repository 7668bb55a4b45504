/*
 * Dagger members injector for UserSearchPresenter: injectMembers sets userFollowRepo from the
 * PagedCursorRequest provider and userUnfollowRepo from the IntStringRequest provider, and create
 * wraps the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenterMembersInjector2 implements MembersInjector<UserSearchPresenter> {
  private final Provider<PagedCursorRequest> userRepositoryProvider;
  private final Provider<IntStringRequest> accountRepositoryProvider;

  /**
   * The first argument feeds userFollowRepo and the second feeds userUnfollowRepo; the asserts
   * only run when assertions are enabled.
   */
  public ProfilePresenterMembersInjector2(Provider<PagedCursorRequest> provider, Provider<IntStringRequest> provider2) {
    assert provider != null;
    this.userRepositoryProvider = provider;
    assert provider2 != null;
    this.accountRepositoryProvider = provider2;
  }

  @Override
  public void injectMembers(UserSearchPresenter userSearchPresenter) {
    // A null target throws; otherwise both fields take a value from their provider's get on each
    // call.
    if (userSearchPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      userSearchPresenter.userFollowRepo = userRepositoryProvider.get();
      userSearchPresenter.userUnfollowRepo = accountRepositoryProvider.get();
    }
  }

  public static MembersInjector<UserSearchPresenter> create(Provider<PagedCursorRequest> provider, Provider<IntStringRequest> provider2) {
    return new ProfilePresenterMembersInjector2(provider, provider2);
  }
}
