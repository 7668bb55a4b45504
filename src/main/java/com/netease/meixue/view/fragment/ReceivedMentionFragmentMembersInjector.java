/*
 * Completes a ReceivedMentionFragment after construction by copying values out of five
 * javax.inject Providers into its fields. The Providers come in through create or the constructor
 * and never change afterwards. injectMembers requests a value from each Provider on every call, so
 * repeated injection follows whatever scoping those Providers apply.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.MentionListAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.MentionPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedMentionFragmentMembersInjector implements MembersInjector<ReceivedMentionFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<MentionPresenter> presenter;

  private final Provider<MentionListAdapter> adapter;

  public ReceivedMentionFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<MentionPresenter> presenter,
      Provider<MentionListAdapter> adapter) {
    // These null checks depend on JVM assertions being enabled; without them a null Provider is
    // accepted.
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

  /**
   * Takes the same arguments in the same order as the constructor and returns the result under the
   * MembersInjector interface type.
   */
  public static MembersInjector<ReceivedMentionFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<MentionPresenter> presenter,
      Provider<MentionListAdapter> adapter) {
    return new ReceivedMentionFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        presenter,
        adapter);
  }

  @Override
  public void injectMembers(ReceivedMentionFragment instance) {
    // A null target gets a NullPointerException carrying its own message rather than one from the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    instance.presenter = presenter.get();
    instance.adapter = adapter.get();
  }
}
