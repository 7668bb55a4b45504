/*
 * Injects a CollectionDetailsFragment from seven Providers kept since construction. Three of them
 * go to BaseTrackingFragmentMembersInjector for the base-class AccountManager, ActivityNavigator
 * and LoginInterceptor fields. The other four fill the fragment's own collection presenter, second
 * presenter, grass presenter and RxBus fields, in that order, on each injectMembers call.
 */
package com.netease.meixue.view.fragment.collection;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.CollectionPresenter;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDetailsFragmentMembersInjector implements MembersInjector<CollectionDetailsFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<CollectionPresenter> collectionPresenterProvider;

  private final Provider<CollectionPresenter2> collectionPresenter2Provider;

  private final Provider<GrowGrassPresenter> growGrassPresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public CollectionDetailsFragmentMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CollectionPresenter> collectionPresenterProvider,
      Provider<CollectionPresenter2> collectionPresenter2Provider,
      Provider<GrowGrassPresenter> growGrassPresenterProvider,
      Provider<RxBus> rxBusProvider) {  
    // These checks hold only with assertions enabled; otherwise a null Provider is kept unchanged
    // and is met only when injection reads it.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;  
    assert collectionPresenterProvider != null;
    this.collectionPresenterProvider = collectionPresenterProvider;  
    assert collectionPresenter2Provider != null;
    this.collectionPresenter2Provider = collectionPresenter2Provider;  
    assert growGrassPresenterProvider != null;
    this.growGrassPresenterProvider = growGrassPresenterProvider;  
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * This factory is equivalent to the constructor with the same argument order, so a caller that
   * swaps two same-typed positions gets no error here.
   */
  public static MembersInjector<CollectionDetailsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CollectionPresenter> collectionPresenterProvider,
      Provider<CollectionPresenter2> collectionPresenter2Provider,
      Provider<GrowGrassPresenter> growGrassPresenterProvider,
      Provider<RxBus> rxBusProvider) {  
      return new CollectionDetailsFragmentMembersInjector(appProvider, navigatorProvider, loginInterceptorProvider, collectionPresenterProvider, collectionPresenter2Provider, growGrassPresenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(CollectionDetailsFragment instance) {  
    // Rejects a null target up front, so no field is half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first and are given the Provider rather than a value, so how they are
    // read is up to BaseTrackingFragmentMembersInjector.
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, appProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, navigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    // Field names differ from the types they get: productPresenter receives the
    // CollectionPresenter2 and grassManager the GrowGrassPresenter. Each get() runs on every
    // injection, so whether two fragments share an instance depends on the Provider's scope.
    instance.collectionPresenter = collectionPresenterProvider.get();
    instance.productPresenter = collectionPresenter2Provider.get();
    instance.grassManager = growGrassPresenterProvider.get();
    instance.rxBus = rxBusProvider.get();
  }
}
