/*
 * Fills a ReceivedSystemMessageFragment's dependency fields from five Providers, implementing
 * Dagger's MembersInjector. The Providers are captured once and kept final. Each injectMembers
 * call pulls one value from each and assigns it, with the SystemMessagePresenter going to
 * systemMessagePresenter and the MyMessagesAdapter to messageAdapter.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SystemMessagePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedSystemMessageFragmentMembersInjector implements MembersInjector<ReceivedSystemMessageFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<SystemMessagePresenter> presenter;

  private final Provider<MyMessagesAdapter> adapter;

  public ReceivedSystemMessageFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<SystemMessagePresenter> presenter,
      Provider<MyMessagesAdapter> adapter) {
    // Assertions guard against null Providers only when enabled; otherwise a null reaches
    // injectMembers and fails there on get.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert presenter != null;
    this.presenter = presenter;
    assert adapter != null;
    this.adapter = adapter;
  }

  public static MembersInjector<ReceivedSystemMessageFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<SystemMessagePresenter> presenter,
      Provider<MyMessagesAdapter> adapter) {
    return new ReceivedSystemMessageFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter);
  }

  @Override
  public void injectMembers(ReceivedSystemMessageFragment instance) {
    // Rejects a null fragment up front, before any Provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // Presenter and adapter are set last, after appComponent, userRepository and utilsHelper; if
    // an earlier get throws, these two are never written.
    instance.systemMessagePresenter = presenter.get();
    instance.messageAdapter = adapter.get();
  }
}
