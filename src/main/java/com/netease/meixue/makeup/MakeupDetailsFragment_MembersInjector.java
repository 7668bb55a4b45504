/*
 * Dagger members injector that fills a MakeupDetailsFragment after it is constructed. It keeps
 * five providers from construction, and injectMembers delegates to injectFragment. injectFragment
 * first hands the account, navigator and login providers to the shared BaseTrackingFragment
 * injector, then pulls a MakeupPresenter into presenter and a LivePlayerManager into statsHelper.
 * Nothing is cached here, so each injection call asks every provider again.
 */
package com.netease.meixue.makeup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeupDetailsFragment_MembersInjector implements MembersInjector<MakeupDetailsFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> userProvider;

  private final Provider<MakeupPresenter> presenterProvider;

  private final Provider<LivePlayerManager> pageInfoProvider;

  /**
   * Each assert only checks when the JVM runs with assertions enabled; otherwise a null provider
   * is stored as given.
   */
  public MakeupDetailsFragment_MembersInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> settingsProvider, Provider<LoginInterceptor> userProvider, Provider<MakeupPresenter> presenterProvider, Provider<LivePlayerManager> pageInfoProvider) {  assert baseProvider != null;
    this.baseProvider = baseProvider;  assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  assert userProvider != null;
    this.userProvider = userProvider;  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  assert pageInfoProvider != null;
    this.pageInfoProvider = pageInfoProvider;
  }

  public static MembersInjector<MakeupDetailsFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> settingsProvider, Provider<LoginInterceptor> userProvider, Provider<MakeupPresenter> presenterProvider, Provider<LivePlayerManager> pageInfoProvider) { 
                 return new MakeupDetailsFragment_MembersInjector(baseProvider, settingsProvider, userProvider, presenterProvider, pageInfoProvider);
         }

  @Override
  public void injectMembers(MakeupDetailsFragment instance) {
     injectFragment(instance);
  }

  /**
   * A null target throws before any provider is queried, so a failed injection leaves no provider
   * touched.
   */
  public void injectFragment(MakeupDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, baseProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, userProvider);
    // Whether presenter and statsHelper receive new or shared objects depends on the scopes of the
    // providers, not on this class.
    instance.presenter = presenterProvider.get();
    instance.statsHelper = pageInfoProvider.get();
  }
}
