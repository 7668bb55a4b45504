/*
 * Supplies a MyCollectionAnswerFragment with five dependencies from Dagger providers, among them
 * an AnswerListPresenter stored as favorAnswerPresenter and a FavorAnswerController stored as
 * answerAdapter. create forwards to the constructor, which only stores the providers. Values are
 * fetched when injectMembers runs, once per provider per call.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.FavorAnswerController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AnswerListPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionAnswerMembersInjector implements MembersInjector<MyCollectionAnswerFragment> {
  private final Provider<AccountManager> appProvider;

  private final Provider<ActivityNavigator> dataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<AnswerListPresenter> collectionAnswerPresenterProvider;

  private final Provider<FavorAnswerController> collectionAnswerAdapterProvider;

  public MyCollectionAnswerMembersInjector(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<AnswerListPresenter> collectionAnswerPresenterProvider,
      Provider<FavorAnswerController> collectionAnswerAdapterProvider) {
    // These null checks are Java asserts. With assertions disabled, a null provider is kept and
    // causes a NullPointerException only when injectMembers calls it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert collectionAnswerPresenterProvider != null;
    this.collectionAnswerPresenterProvider = collectionAnswerPresenterProvider;
    assert collectionAnswerAdapterProvider != null;
    this.collectionAnswerAdapterProvider = collectionAnswerAdapterProvider;
  }

  public static MembersInjector<MyCollectionAnswerFragment> create(
      Provider<AccountManager> appProvider,
      Provider<ActivityNavigator> dataProvider,
      Provider<LoginInterceptor> utilsProvider,
      Provider<AnswerListPresenter> collectionAnswerPresenterProvider,
      Provider<FavorAnswerController> collectionAnswerAdapterProvider) {
    return new MyCollectionAnswerMembersInjector(
        appProvider, dataProvider, utilsProvider, collectionAnswerPresenterProvider,
        collectionAnswerAdapterProvider);
  }

  @Override
  public void injectMembers(MyCollectionAnswerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another. If any get() throws, the ones before it are already
    // assigned and the rest stay as they were.
    instance.appComponent = appProvider.get();
    instance.userRepository = dataProvider.get();
    instance.utilsHelper = utilsProvider.get();
    // The presenter and the controller come from separate providers. Whether they share state
    // depends on their bindings, not on this class.
    instance.favorAnswerPresenter = collectionAnswerPresenterProvider.get();
    instance.answerAdapter = collectionAnswerAdapterProvider.get();
  }
}
