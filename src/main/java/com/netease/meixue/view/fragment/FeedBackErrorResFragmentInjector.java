/*
 * Fills a FeedBackErrorResFragment from five javax.inject providers under Dagger's MembersInjector
 * contract. Each injectMembers call first sets the three BaseTrackingFragment fields through a
 * cast, then sets the fragment's mPresenter from the ErrorFeedbackPresenter provider and its
 * mAdapter from the image adapter provider. Unlike the advice and missing-product injectors, the
 * presenter provider comes before the adapter provider here, both as a parameter and in assignment
 * order.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FeedBackImageAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ErrorFeedbackPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackErrorResFragmentInjector implements MembersInjector<FeedBackErrorResFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<ErrorFeedbackPresenter> presenterProvider;

  private final Provider<FeedBackImageAdapter> adapterProvider;

  /**
   * Note the parameter order: presenter before adapter. The asserts run only with assertions
   * enabled.
   */
  public FeedBackErrorResFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<ErrorFeedbackPresenter> presenterProvider, Provider<FeedBackImageAdapter> adapterProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that passes the five providers through to the constructor unchanged.
   */
  public static MembersInjector<FeedBackErrorResFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<ErrorFeedbackPresenter> presenterProvider, Provider<FeedBackImageAdapter> adapterProvider) {
    return new FeedBackErrorResFragmentInjector(baseProvider, appDataProvider, utilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Base-class fields are written through a BaseTrackingFragment cast so Java binds them to that
   * class's declarations. After that come the two fragment fields.
   */
  @Override
  public void injectMembers(FeedBackErrorResFragment instance) {
    // Throws a NullPointerException for a null target without calling any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    // mPresenter is assigned first, then mAdapter, each from a fresh get() call.
    instance.mPresenter = presenterProvider.get();
    instance.mAdapter = adapterProvider.get();
  }
}
