/*
 * Populates a FeedbackOrderFragment from six javax.inject providers as a Dagger MembersInjector.
 * Each injectMembers call sets the three BaseTrackingFragment fields through a cast, then the
 * fragment's adapter and presenter. Last, it stores an ImageMapper, taken from
 * orderServiceProvider, in the imageModelConverter field. Every get() is called anew on each
 * injection.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FeedBackImageAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.ImageMapper;
import com.netease.meixue.presenter.ImageUploadPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackOrderFragmentInjector implements MembersInjector<FeedbackOrderFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<FeedBackImageAdapter> adapterProvider;

  private final Provider<ImageUploadPresenter> presenterProvider;

  private final Provider<ImageMapper> orderServiceProvider;

  /**
   * Parameters are stored in the fields of the same name, so the sixth argument must be the
   * ImageMapper source. The asserts run only when assertions are enabled.
   */
  public FeedbackOrderFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FeedBackImageAdapter> adapterProvider, Provider<ImageUploadPresenter> presenterProvider, Provider<ImageMapper> orderServiceProvider) {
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
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Static factory forwarding the six providers to the constructor in order.
   */
  public static MembersInjector<FeedbackOrderFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<FeedBackImageAdapter> adapterProvider, Provider<ImageUploadPresenter> presenterProvider, Provider<ImageMapper> orderServiceProvider) {
    return new FeedbackOrderFragmentInjector(baseProvider, appDataProvider, utilsProvider, adapterProvider, presenterProvider, orderServiceProvider);
  }

  /**
   * The cast on the first three writes makes them reach fields declared on BaseTrackingFragment.
   * The fragment's own fields follow.
   */
  @Override
  public void injectMembers(FeedbackOrderFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    // FeedBackImageAdapter goes to adapter, then ImageUploadPresenter goes to presenter.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    // The ImageMapper from orderServiceProvider is stored as imageModelConverter.
    instance.imageModelConverter = orderServiceProvider.get();
  }
}
