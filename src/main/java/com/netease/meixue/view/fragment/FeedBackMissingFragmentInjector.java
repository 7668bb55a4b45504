/*
 * Injects a FeedBackMissingFragment from five javax.inject providers as a Dagger MembersInjector.
 * On each injectMembers call, the account, navigator and login-interceptor values go into fields
 * declared on BaseTrackingFragment. Then the image adapter and the ProductFeedbackPresenter go
 * into the fragment's adapter and presenter fields. The fragment's fields here are named adapter
 * and presenter, without the m prefix used by the other feedback fragments.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FeedBackImageAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ProductFeedbackPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackMissingFragmentInjector implements MembersInjector<FeedBackMissingFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<FeedBackImageAdapter> adapterProvider;

  private final Provider<ProductFeedbackPresenter> presenterProvider;

  /**
   * Order is account, navigator, interceptor, adapter, presenter. A null provider is caught here
   * only when assertions are enabled.
   */
  public FeedBackMissingFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FeedBackImageAdapter> adapterProvider, Provider<ProductFeedbackPresenter> presenterProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent of the constructor, with an identical argument order.
   */
  public static MembersInjector<FeedBackMissingFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FeedBackImageAdapter> adapterProvider, Provider<ProductFeedbackPresenter> presenterProvider) {
    return new FeedBackMissingFragmentInjector(baseProvider, appDataProvider, utilsProvider, adapterProvider, presenterProvider);
  }

  /**
   * The cast on the three base writes targets the BaseTrackingFragment declarations. The
   * fragment's own adapter and presenter are then set.
   */
  @Override
  public void injectMembers(FeedBackMissingFragment instance) {
    // A null fragment throws a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    // Adapter first, then presenter, each obtained by a separate get().
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
