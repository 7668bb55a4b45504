/*
 * Fills the dependency fields of a DummyUploadImageFragment from four javax.inject providers,
 * implementing Dagger's MembersInjector contract. The providers are captured once when the
 * injector is built, and each injectMembers call then calls get() on every one of them. Three
 * values go into fields declared on BaseTrackingFragment, and the fourth goes into the fragment's
 * own presenter field.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BatchUploadPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DummyUploadImageFragmentInjector implements MembersInjector<DummyUploadImageFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<BatchUploadPresenter> helperProvider;

  public DummyUploadImageFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<BatchUploadPresenter> helperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails later with a NullPointerException inside injectMembers.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order, so argument
   * position decides which binding feeds which field.
   */
  public static MembersInjector<DummyUploadImageFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<BatchUploadPresenter> helperProvider) {
    return new DummyUploadImageFragmentInjector(baseProvider, appDataProvider, utilsProvider, helperProvider);
  }

  /**
   * The three base fields are written through a BaseTrackingFragment cast. Java resolves field
   * access by the static type, so these writes reach the base-class fields.
   */
  @Override
  public void injectMembers(DummyUploadImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    instance.presenter = helperProvider.get();
  }
}
