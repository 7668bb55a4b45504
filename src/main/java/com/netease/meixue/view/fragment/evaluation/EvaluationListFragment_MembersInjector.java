/*
 * Fills an EvaluationListFragment's injected fields from five providers. The three base fields go
 * through BaseTrackingFragmentMembersInjector, then presenter and adapter are assigned directly
 * from their own providers. The fragment calls presenter.setView right after component injection
 * in onCreate, and first uses adapter in initRecyclerView during onCreateView, so both must be set
 * by the time this returns.
 */
package com.netease.meixue.view.fragment.evaluation;

import com.netease.meixue.AccountManager;
import com.netease.meixue.epoxy.controllers.EvaluationController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.EvaluationListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationListFragment_MembersInjector implements MembersInjector<EvaluationListFragment> {
  /**
   * By type, the first three carry the AccountManager, ActivityNavigator and LoginInterceptor that
   * are handed to the base injector.
   */
  private final Provider<AccountManager> appProvider;
  private final Provider<ActivityNavigator> dataProvider;
  private final Provider<LoginInterceptor> utilProvider;
  private final Provider<EvaluationListPresenter> presenterProvider;
  private final Provider<EvaluationController> adapterProvider;

  public EvaluationListFragment_MembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> dataProvider, Provider<LoginInterceptor> utilProvider, Provider<EvaluationListPresenter> presenterProvider, Provider<EvaluationController> adapterProvider) {  
    // These checks run only with Java assertions enabled; otherwise a null presenter or adapter
    // provider is stored and throws at injectMembers when get() is called.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EvaluationListFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> dataProvider, Provider<LoginInterceptor> utilProvider, Provider<EvaluationListPresenter> presenterProvider, Provider<EvaluationController> adapterProvider) {
    return new EvaluationListFragment_MembersInjector(appProvider, dataProvider, utilProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(EvaluationListFragment instance) {
    // A null fragment fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, dataProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, utilProvider);
    // Each get() runs once per injection; whether the presenter or controller is new each time
    // depends on the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
