/*
 * Dagger factory that builds UserListPresenter4 by constructor injection, taking a BaseRequest and
 * a UserMapper from their providers.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.mapper.UserMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListPresenterFactory4 implements Factory<UserListPresenter4> {
  private final Provider<BaseRequest> userListRepositoryProvider;
  private final Provider<UserMapper> userModelConverterProvider;

  public UserListPresenterFactory4(Provider<BaseRequest> userListRepositoryProvider, Provider<UserMapper> userModelConverterProvider) {
    // These asserts only check when assertions are enabled.
    assert userListRepositoryProvider != null;
    this.userListRepositoryProvider = userListRepositoryProvider;
    assert userModelConverterProvider != null;
    this.userModelConverterProvider = userModelConverterProvider;
  }

  @Override 
  public UserListPresenter4 get() {  
    // Both providers are asked on every get(), so each presenter receives whatever instances their
    // scopes yield.
    return new UserListPresenter4(userListRepositoryProvider.get(), userModelConverterProvider.get());
  }

  public static Factory<UserListPresenter4> create(Provider<BaseRequest> userListRepositoryProvider, Provider<UserMapper> userModelConverterProvider) {  
    return new UserListPresenterFactory4(userListRepositoryProvider, userModelConverterProvider);
  }

  /**
   * Same as get().
   */
  public UserListPresenter4 createPresenter() {
    return new UserListPresenter4(userListRepositoryProvider.get(), userModelConverterProvider.get());
  }
}
