/*
 * Injects a ProductVideosFragment from four providers. The account manager, navigator and login
 * interceptor providers go through the base tracking-fragment helper. The VideoListPresenter
 * provider fills the fragment's presenter field directly. The providers are fixed at construction,
 * and injectMembers can be called for any number of fragments, reading each provider once per
 * call.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.VideoListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductVideosFragmentMembersInjector implements MembersInjector<ProductVideosFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> settingsProvider;

  private final Provider<LoginInterceptor> netProvider;

  private final Provider<VideoListPresenter> presenterProvider;

  public ProductVideosFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<VideoListPresenter> presenterProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they are stored
    // as given.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductVideosFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> settingsProvider,
      Provider<LoginInterceptor> netProvider,
      Provider<VideoListPresenter> presenterProvider) {
    return new ProductVideosFragmentMembersInjector(
        appProvider, settingsProvider, netProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductVideosFragment instance) {
    // A null fragment raises NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are injected before the subclass field, so the base helper runs first
    // on every call. The presenter comes from a fresh get() each time.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, settingsProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, netProvider);
    instance.presenter = presenterProvider.get();
  }
}
