/*
 * Injects a MainGoodsFragment with three base-class dependencies and its own presenter. The
 * account manager, activity navigator and login interceptor are set through the shared
 * BaseTrackingFragment helpers. The fragment's presenter field receives a GoodsPresenter from its
 * provider. The providers are stored once at construction, and injectMembers calls each of them on
 * every injection.
 */
package com.netease.meixue.goods;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainGoodsFragment_MembersInjector
    implements MembersInjector<MainGoodsFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<GoodsPresenter> presenterProvider;

  public MainGoodsFragment_MembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<GoodsPresenter> presenterProvider) {
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainGoodsFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<GoodsPresenter> presenterProvider) {
    return new MainGoodsFragment_MembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainGoodsFragment instance) {
    // A null instance throws whether or not assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go through static helpers that take the provider itself, so the same code
    // serves every fragment with that base; the fragment's own field is assigned last.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    instance.presenter = presenterProvider.get();
  }
}
