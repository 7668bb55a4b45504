/*
 * Injects a FeedBackAdviceFragment from five javax.inject providers, implementing Dagger's
 * MembersInjector contract. The providers are fixed at construction. Each injectMembers call fills
 * the BaseTrackingFragment fields from the account, navigator and login-interceptor providers,
 * then sets mAdapter and mPresenter on the fragment. Here the adapter provider comes before the
 * presenter provider, both in the parameter list and in assignment order.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FeedBackImageAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AdviceFeedbackPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackAdviceFragmentInjector implements MembersInjector<FeedBackAdviceFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<FeedBackImageAdapter> adapterProvider;

  private final Provider<AdviceFeedbackPresenter> presenterProvider;

  /**
   * Parameter order is account, navigator, interceptor, adapter, presenter. The asserts only catch
   * a null provider when assertions are enabled.
   */
  public FeedBackAdviceFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FeedBackImageAdapter> adapterProvider, Provider<AdviceFeedbackPresenter> presenterProvider) {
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
   * Static factory that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<FeedBackAdviceFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FeedBackImageAdapter> adapterProvider, Provider<AdviceFeedbackPresenter> presenterProvider) {
    return new FeedBackAdviceFragmentInjector(baseProvider, appDataProvider, utilsProvider, adapterProvider, presenterProvider);
  }

  /**
   * The three base writes use a BaseTrackingFragment cast so they reach the fields declared there,
   * and the two fragment fields follow.
   */
  @Override
  public void injectMembers(FeedBackAdviceFragment instance) {
    // A null target fails fast, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    // mAdapter is assigned before mPresenter; each injection calls get() on both providers.
    instance.mAdapter = adapterProvider.get();
    instance.mPresenter = presenterProvider.get();
  }
}
