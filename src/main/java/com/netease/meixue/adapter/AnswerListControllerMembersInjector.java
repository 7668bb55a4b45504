/*
 * Fills the navigator and dataManager fields of an AnswerListController from two providers. It
 * asks each provider for a fresh value on every injectMembers call, and create is a static
 * shorthand for the constructor.
 */
package com.netease.meixue.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;

public final class AnswerListControllerMembersInjector implements MembersInjector<AnswerListController> {
  private final Provider<AccountManager> navigatorProvider;
  private final Provider<ActivityNavigator> dataManagerProvider;

  public AnswerListControllerMembersInjector(Provider<AccountManager> navigatorProvider,
      Provider<ActivityNavigator> dataManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AnswerListController instance) {
    // A null controller is rejected at once with a NullPointerException rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<AnswerListController> create(
      Provider<AccountManager> navigatorProvider,
      Provider<ActivityNavigator> dataManagerProvider) {
    return new AnswerListControllerMembersInjector(navigatorProvider, dataManagerProvider);
  }
}
