/*
 * Injects a VoteFragment with three base-class dependencies and its vote presenter. The account
 * manager, activity navigator and login interceptor go through the BaseTrackingFragment helpers.
 * The fragment's votePresenter field is filled from its provider. Injection has to happen before
 * onCreate, which calls votePresenter directly; VoteFragment requests it in onAttach.
 */
package com.netease.meixue.goods;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteFragment_MembersInjector
    implements MembersInjector<VoteFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<VotePresenter> votePresenterProvider;

  public VoteFragment_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<VotePresenter> votePresenterProvider) {
    // These assertions guard the providers only when assertions are enabled; a null provider
    // otherwise fails later in injectMembers.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert votePresenterProvider != null;
    this.votePresenterProvider = votePresenterProvider;
  }

  public static MembersInjector<VoteFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<VotePresenter> votePresenterProvider) {
    return new VoteFragment_MembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, votePresenterProvider);
  }

  /**
   * Throws on null even without assertions; every provider is asked once per call, so the
   * presenter the fragment gets is whatever its provider returns at injection time.
   */
  @Override
  public void injectMembers(VoteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    instance.votePresenter = votePresenterProvider.get();
  }
}
