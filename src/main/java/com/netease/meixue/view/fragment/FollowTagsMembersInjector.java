/*
 * Fills six fields of a FollowTagsFragment, including its adapter, presenter and RxBus, from
 * Dagger providers kept since construction. The static create is the entry point and just forwards
 * to the constructor. injectMembers later fetches one value per provider on every call, so one
 * injector can serve any number of fragments.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FollowTagsAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.TagListPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowTagsMembersInjector implements MembersInjector<FollowTagsFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> dataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<FollowTagsAdapter> tagsAdapterProvider;

  private final Provider<TagListPresenter> tagPresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public FollowTagsMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<FollowTagsAdapter> tagsAdapterProvider,
      Provider<TagListPresenter> tagPresenterProvider,
      Provider<RxBus> rxBusProvider) {
    // Asserts only run with assertions enabled. Without them a null provider is accepted here and
    // the failure moves to the first injectMembers call.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert tagsAdapterProvider != null;
    this.tagsAdapterProvider = tagsAdapterProvider;
    assert tagPresenterProvider != null;
    this.tagPresenterProvider = tagPresenterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<FollowTagsFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<FollowTagsAdapter> tagsAdapterProvider,
      Provider<TagListPresenter> tagPresenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new FollowTagsMembersInjector(
        appProvider, dataProvider, utilsProvider, tagsAdapterProvider, tagPresenterProvider,
        rxBusProvider);
  }

  @Override
  public void injectMembers(FollowTagsFragment instance) {
    // Rejecting null first means no provider is asked for a value that could never be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() returns whatever that provider's binding yields; whether it is a new or shared
    // object is decided by the binding, not here. If one get() throws, the fields assigned before
    // it stay set.
    instance.appComponent = appProvider.get();
    instance.userRepository = dataProvider.get();
    instance.utilsHelper = utilsProvider.get();
    instance.adapter = tagsAdapterProvider.get();
    instance.presenter = tagPresenterProvider.get();
    instance.rxBus = rxBusProvider.get();
  }
}
