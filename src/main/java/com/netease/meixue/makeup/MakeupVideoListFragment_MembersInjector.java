/*
 * Dagger members injector for MakeupVideoListFragment. It keeps six providers from construction,
 * and injectMembers delegates to injectFragment, which asks each provider once per call. The
 * fragment requests injection from onAttach, so the fields set here are ready before its onCreate.
 */
package com.netease.meixue.makeup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's three base fields through the shared BaseTrackingFragment injector, then
 * sets presenter, praiseHelper and collectHelper directly. onCreate(Bundle) dereferences all three, so
 * they must be set before it runs.
 */
public final class MakeupVideoListFragment_MembersInjector implements MembersInjector<MakeupVideoListFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> userProvider;

  private final Provider<MakeupVideoPresenter> presenterProvider;

  private final Provider<PraisePresenter> praiseHelperProvider;

  private final Provider<FavorPresenter> collectHelperProvider;

  /**
   * Each assert only checks when assertions are enabled; otherwise a null provider is stored as
   * given.
   */
  public MakeupVideoListFragment_MembersInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> settingsProvider, Provider<LoginInterceptor> userProvider, Provider<MakeupVideoPresenter> presenterProvider, Provider<PraisePresenter> praiseHelperProvider, Provider<FavorPresenter> collectHelperProvider) {  assert baseProvider != null;
    this.baseProvider = baseProvider;  assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  assert userProvider != null;
    this.userProvider = userProvider;  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  assert praiseHelperProvider != null;
    this.praiseHelperProvider = praiseHelperProvider;  assert collectHelperProvider != null;
    this.collectHelperProvider = collectHelperProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<MakeupVideoListFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> settingsProvider, Provider<LoginInterceptor> userProvider, Provider<MakeupVideoPresenter> presenterProvider, Provider<PraisePresenter> praiseHelperProvider, Provider<FavorPresenter> collectHelperProvider) { 
                 return new MakeupVideoListFragment_MembersInjector(baseProvider, settingsProvider, userProvider, presenterProvider, praiseHelperProvider, collectHelperProvider);
         }

  @Override
  public void injectMembers(MakeupVideoListFragment instance) {
     injectFragment(instance);
  }

  /**
   * A null target throws before any provider is queried.
   */
  public void injectFragment(MakeupVideoListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base fields use the same providers and shared injector calls as
    // MakeupDetailsFragment's injector.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, baseProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, userProvider);
    // Each get() result is assigned directly; whether the presenters are new or shared depends on
    // the provider scopes.
    instance.presenter = presenterProvider.get();
    instance.praiseHelper = praiseHelperProvider.get();
    instance.collectHelper = collectHelperProvider.get();
  }
}
