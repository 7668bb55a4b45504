/*
 * Sets up a ReceivedCommentFragment by writing five dependencies into its fields, as Dagger's
 * MembersInjector contract prescribes. Each Provider is stored once in a final field.
 * injectMembers then calls get on all five and assigns the results, pairing the
 * ReceivedCommentAdapter with the fragment's adapter field and the CommentPresenter2 with its
 * presenter field.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.ReceivedCommentAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CommentPresenter2;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedCommentFragmentMembersInjector implements MembersInjector<ReceivedCommentFragment> {
  private final Provider<AccountManager> appNavigator;

  private final Provider<ActivityNavigator> tracker;

  private final Provider<LoginInterceptor> resourceHelper;

  private final Provider<ReceivedCommentAdapter> adapter;

  private final Provider<CommentPresenter2> presenter;

  public ReceivedCommentFragmentMembersInjector(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<ReceivedCommentAdapter> adapter,
      Provider<CommentPresenter2> presenter) {
    // Each assert guards one constructor argument, but only when assertions are enabled; otherwise
    // nulls pass through and surface later at get.
    assert appNavigator != null;
    this.appNavigator = appNavigator;
    assert tracker != null;
    this.tracker = tracker;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert adapter != null;
    this.adapter = adapter;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ReceivedCommentFragment> create(
      Provider<AccountManager> appNavigator,
      Provider<ActivityNavigator> tracker,
      Provider<LoginInterceptor> resourceHelper,
      Provider<ReceivedCommentAdapter> adapter,
      Provider<CommentPresenter2> presenter) {
    return new ReceivedCommentFragmentMembersInjector(
        appNavigator,
        tracker,
        resourceHelper,
        adapter,
        presenter);
  }

  @Override
  public void injectMembers(ReceivedCommentFragment instance) {
    // Throws before touching any Provider, so nothing is created for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = appNavigator.get();
    instance.userRepository = tracker.get();
    instance.utilsHelper = resourceHelper.get();
    // The adapter is assigned before the presenter; a failing get leaves the fields after it
    // unchanged.
    instance.adapter = adapter.get();
    instance.presenter = presenter.get();
  }
}
