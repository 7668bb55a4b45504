/*
 * Injects a HomeVideoFragment. The AccountManager, ActivityNavigator and LoginInterceptor base
 * fields are set through BaseTrackingFragmentMembersInjector. Then four subclass fields are
 * filled, each from the provider of its matching type. The parameter names do not follow the
 * types, so the types are what link each provider to its field. Seven providers are stored at
 * construction, and injectMembers asks each exactly once.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ComposeVideoPresenter;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoFragmentMembersInjector implements MembersInjector<HomeVideoFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> presenterProvider;

  private final Provider<LoginInterceptor> storeProvider;

  /**
   * Supplies the LivePlayerManager that ends up in videoDataSource.
   */
  private final Provider<LivePlayerManager> videoRepositoryProvider;

  private final Provider<ComposeVideoPresenter> videoProvider;

  /**
   * Supplies the PraisePresenter for praiseManager.
   */
  private final Provider<PraisePresenter> listProvider;

  /**
   * Supplies the FavorPresenter for collectManager.
   */
  private final Provider<FavorPresenter> detailProvider;

  public HomeVideoFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<LivePlayerManager> videoRepositoryProvider,
      Provider<ComposeVideoPresenter> videoProvider,
      Provider<PraisePresenter> listProvider,
      Provider<FavorPresenter> detailProvider) {  
    // Null checks apply only when assertions are enabled. Otherwise a null provider is stored and
    // throws at injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert videoRepositoryProvider != null;
    this.videoRepositoryProvider = videoRepositoryProvider;
    assert videoProvider != null;
    this.videoProvider = videoProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert detailProvider != null;
    this.detailProvider = detailProvider;
  }

  public static MembersInjector<HomeVideoFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> presenterProvider,
      Provider<LoginInterceptor> storeProvider,
      Provider<LivePlayerManager> videoRepositoryProvider,
      Provider<ComposeVideoPresenter> videoProvider,
      Provider<PraisePresenter> listProvider,
      Provider<FavorPresenter> detailProvider) {
      // Passes all seven providers through in constructor order. Swapping two of the same generic
      // shape would not compile, but the names give no such protection.
      return new HomeVideoFragmentMembersInjector(appProvider, presenterProvider, storeProvider, videoRepositoryProvider, videoProvider, listProvider, detailProvider);
  }

  @Override
  public void injectMembers(HomeVideoFragment instance) {
    // A null target throws before any provider is touched.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, presenterProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, storeProvider);
    // The four subclass fields are filled in this order, after the base fields: video data source,
    // video presenter, praise, then favor.
    instance.videoDataSource = videoRepositoryProvider.get();
    instance.videoPresenter = videoProvider.get();
    instance.praiseManager = listProvider.get();
    instance.collectManager = detailProvider.get();
  }
}
