/*
 * Fills the injected fields of a CollectionDetailsEditFragment from five Providers that are stored
 * when the injector is built. injectMembers first hands three of them to
 * BaseTrackingFragmentMembersInjector for the base-class fields, then sets the fragment's
 * presenter and rxBus directly.
 */
package com.netease.meixue.view.fragment.collection;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CollectionPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDetailsEditFragmentMembersInjector implements MembersInjector<CollectionDetailsEditFragment> {
  /**
   * Supplies the AccountManager for the base-class injector, so the name does not match the type
   * it carries.
   */
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> userSessionProvider;

  private final Provider<LoginInterceptor> configProvider;

  private final Provider<CollectionPresenter> accountProvider;

  private final Provider<RxBus> eventBusProvider;

  public CollectionDetailsEditFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> userSessionProvider,
      Provider<LoginInterceptor> configProvider,
      Provider<CollectionPresenter> accountProvider,
      Provider<RxBus> eventBusProvider) {  
    // Each assert runs only when the JVM has assertions enabled; without them a null Provider is
    // stored as it is.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;  
    assert configProvider != null;
    this.configProvider = configProvider;  
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor and returns a new injector that
   * holds them.
   */
  public static MembersInjector<CollectionDetailsEditFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> userSessionProvider,
      Provider<LoginInterceptor> configProvider,
      Provider<CollectionPresenter> accountProvider,
      Provider<RxBus> eventBusProvider) {  
      return new CollectionDetailsEditFragmentMembersInjector(appProvider, userSessionProvider, configProvider, accountProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(CollectionDetailsEditFragment instance) {  
    // A null target throws before any Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first and receive the Provider object itself. The fragment's
    // own fields below call get() once each on every injection.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, userSessionProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, configProvider);
    instance.presenter = accountProvider.get();
    instance.rxBus = eventBusProvider.get();
  }
}
