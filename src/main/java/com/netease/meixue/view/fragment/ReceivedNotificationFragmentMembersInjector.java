/*
 * Injects a ReceivedNotificationFragment with five dependencies under Dagger's MembersInjector
 * contract. The constructor stores one Provider per dependency. injectMembers later calls get on
 * each, in declaration order, and writes the SystemNoticePresenter into presenter and the
 * NotificationListAdapter into adapter, alongside the AccountManager, ActivityNavigator and
 * LoginInterceptor values.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.NotificationListAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.SystemNoticePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedNotificationFragmentMembersInjector implements MembersInjector<ReceivedNotificationFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<SystemNoticePresenter> presenter;

  private final Provider<NotificationListAdapter> adapter;

  public ReceivedNotificationFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<SystemNoticePresenter> presenter,
      Provider<NotificationListAdapter> adapter) {
    // The asserts are skipped at runtime unless the JVM runs with assertions enabled, so they do
    // not otherwise stop a null Provider.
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

  public static MembersInjector<ReceivedNotificationFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<SystemNoticePresenter> presenter,
      Provider<NotificationListAdapter> adapter) {
    // Pure delegation to the constructor; no Provider is called here, so nothing is created until
    // injectMembers runs.
    return new ReceivedNotificationFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter);
  }

  @Override
  public void injectMembers(ReceivedNotificationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // First of five writes; the AccountManager comes from the Provider stored as appNavigator.
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    instance.presenter = presenter.get();
    instance.adapter = adapter.get();
  }
}
