/*
 * Fills an EvaluationDetailsFragment's injected fields from four providers. The three fields
 * shared with the base fragment go through BaseTrackingFragmentMembersInjector, and presenter is
 * assigned directly. The fragment calls setView on presenter right after component injection in
 * onCreate, so presenter must be set by the time this returns.
 */
package com.netease.meixue.view.fragment.evaluation;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.EvaluationTabPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationDetailsFragment_MembersInjector implements MembersInjector<EvaluationDetailsFragment> {
  /**
   * By type, the first three carry the AccountManager, ActivityNavigator and LoginInterceptor that
   * are handed to the base injector.
   */
  private final Provider<AccountManager> appProvider;
  private final Provider<ActivityNavigator> dataProvider;
  private final Provider<LoginInterceptor> utilProvider;
  private final Provider<EvaluationTabPresenter> presenterProvider;

  public EvaluationDetailsFragment_MembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> dataProvider, Provider<LoginInterceptor> utilProvider, Provider<EvaluationTabPresenter> presenterProvider) {  
    // These checks run only with Java assertions enabled; otherwise a null presenterProvider is
    // stored and throws at injectMembers when get() is called.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EvaluationDetailsFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> dataProvider, Provider<LoginInterceptor> utilProvider, Provider<EvaluationTabPresenter> presenterProvider) {
    return new EvaluationDetailsFragment_MembersInjector(appProvider, dataProvider, utilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationDetailsFragment instance) {
    // A null fragment fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, dataProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, utilProvider);
    // get() runs once per injection; whether each call yields a new presenter depends on the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
