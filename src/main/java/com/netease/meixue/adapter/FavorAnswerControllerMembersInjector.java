/*
 * Sets the navigator field of a FavorAnswerController from its provider, asking the provider again
 * on every injectMembers call. create is a static shorthand for the constructor, and the assert on
 * the provider runs only when assertions are enabled.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.meixue.AccountManager;

public final class FavorAnswerControllerMembersInjector implements MembersInjector<FavorAnswerController> {
  private final Provider<AccountManager> navigatorProvider;

  public FavorAnswerControllerMembersInjector(Provider<AccountManager> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(FavorAnswerController instance) {
    // A null controller is rejected with a NullPointerException instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<FavorAnswerController> create(
      Provider<AccountManager> navigatorProvider) {
    return new FavorAnswerControllerMembersInjector(navigatorProvider);
  }
}
