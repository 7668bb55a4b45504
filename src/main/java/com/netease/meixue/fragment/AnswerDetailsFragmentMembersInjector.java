/*
 * Injects an AnswerDetailsFragment. The AccountManager, ActivityNavigator and LoginInterceptor
 * fields that the base tracking fragment declares are set through the static helpers of
 * BaseTrackingFragmentMembersInjector, and then the fragment's own presenter field is filled. The
 * four providers are held from construction on, and each injectMembers call asks every provider
 * once.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AnswerDetailsPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDetailsFragmentMembersInjector implements MembersInjector<AnswerDetailsFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> presenterProvider;

  private final Provider<LoginInterceptor> storeProvider;

  private final Provider<AnswerDetailsPresenter> repositoryProvider;

  public AnswerDetailsFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<AnswerDetailsPresenter> repositoryProvider) {  
    // These asserts run only when JVM assertions are enabled. Without them a null provider is
    // stored here and only fails with a NullPointerException when injectMembers calls it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AnswerDetailsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<AnswerDetailsPresenter> repositoryProvider) {
      // Static factory that only forwards to the constructor, with the same argument order.
      return new AnswerDetailsFragmentMembersInjector(appProvider, presenterProvider, storeProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AnswerDetailsFragment instance) {
    // A null fragment is rejected before any provider is asked, so no dependency is created for
    // nothing.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first, then the subclass field.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, presenterProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, storeProvider);
    instance.presenter = repositoryProvider.get();
  }
}
