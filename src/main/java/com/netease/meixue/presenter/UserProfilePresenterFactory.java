/*
 * Dagger factory for UserProfilePresenter, which takes a ListFetch in its constructor and seven
 * more dependencies through its fields.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() or createPresenter() call builds a new presenter from provider.get() and then passes
 * it with the members injector to MembersInjectors.injectMembers.
 */
public final class UserProfilePresenterFactory implements Factory<UserProfilePresenter> {
  private final MembersInjector<UserProfilePresenter> membersInjector;
  private final Provider<ListFetch> provider;

  public UserProfilePresenterFactory(MembersInjector<UserProfilePresenter> membersInjector, Provider<ListFetch> provider) {
    // These asserts only check when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public UserProfilePresenter get() {  
    // The constructor runs first, so the presenter's injected fields are still null inside it.
    return MembersInjectors.injectMembers(membersInjector, new UserProfilePresenter(provider.get())
    );
  }

  public static Factory<UserProfilePresenter> create(MembersInjector<UserProfilePresenter> membersInjector, Provider<ListFetch> provider) {  
    return new UserProfilePresenterFactory(membersInjector, provider);
  }

  public UserProfilePresenter createPresenter() {
    // Same as get().
    return MembersInjectors.injectMembers(membersInjector, new UserProfilePresenter(provider.get())
    );
  }
}
