/*
 * Produces UserSearchPresenter objects: get takes a SearchCountUseCase from the provider, passes
 * it to the constructor and then runs the stored members injector on the new presenter before
 * returning it. create is the static entry that wraps the constructor.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.search.SearchCountUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<UserSearchPresenter> {
  private final MembersInjector<UserSearchPresenter> membersInjector;
  private final Provider<SearchCountUseCase> userSearchCountUseCaseProvider;


  public ProfilePresenterFactory(MembersInjector<UserSearchPresenter> membersInjector, Provider<SearchCountUseCase> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.userSearchCountUseCaseProvider = provider;
  }

  @Override
  public UserSearchPresenter get() {
    // The provider is asked on every get, so each presenter receives whatever instance the binding
    // supplies at that moment.
    return MembersInjectors.injectMembers(membersInjector, new UserSearchPresenter(userSearchCountUseCaseProvider.get()));
  }

  public static Factory<UserSearchPresenter> create(MembersInjector<UserSearchPresenter> membersInjector, Provider<SearchCountUseCase> provider) {
    return new ProfilePresenterFactory(membersInjector, provider);
  }
}
