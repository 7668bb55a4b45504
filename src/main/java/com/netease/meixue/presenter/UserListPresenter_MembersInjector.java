/*
 * Fills the two @Inject request fields of an existing UserListPresenter2 from Dagger providers.
 * The providers are stored at construction and queried each time injectMembers runs, which
 * forwards to injectMembers2.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.TripleParamUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListPresenter_MembersInjector implements MembersInjector<UserListPresenter2>
{
  private final Provider<TripleParamUseCase> userRepositoryProvider;
  private final Provider<IntStringRequest> tagRepositoryProvider;

  public UserListPresenter_MembersInjector(Provider<TripleParamUseCase> userRepositoryProvider, Provider<IntStringRequest> tagRepositoryProvider)
  {
      assert (userRepositoryProvider != null);
      this.userRepositoryProvider = userRepositoryProvider;
      assert (tagRepositoryProvider != null);
      this.tagRepositoryProvider = tagRepositoryProvider;
  }

  public static MembersInjector<UserListPresenter2> create(Provider<TripleParamUseCase> userRepositoryProvider, Provider<IntStringRequest> tagRepositoryProvider)
  {
    return new UserListPresenter_MembersInjector(userRepositoryProvider, tagRepositoryProvider);
  }

  public void injectMembers2(UserListPresenter2 instance)
  {
      if (instance == null)
      {
          // Null targets are rejected before either provider is queried.
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Only the injected fields are touched; view and pageParam keep whatever values they had.
      instance.userRepository = this.userRepositoryProvider.get();
      instance.tagRepository = this.tagRepositoryProvider.get();
  }

    @Override
    public void injectMembers(final UserListPresenter2 userListPresenter2) {
        // Dagger's entry point delegates to injectMembers2.
        injectMembers2(userListPresenter2);
    }
}
