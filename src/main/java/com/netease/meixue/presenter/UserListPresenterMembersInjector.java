/*
 * Sets the four @Inject request fields of a UserListPresenter: TimedRequest into pageSource,
 * DatedTaggedRequest into secondPageSource, PagedCursorRequest into actionSource and
 * IntStringRequest into secondActionSource. The providers are asked again on each injectMembers
 * call.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.DatedTaggedRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.TimedRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListPresenterMembersInjector implements MembersInjector<UserListPresenter> {
  private final Provider<TimedRequest> pageSourceProvider;
  private final Provider<DatedTaggedRequest> secondPageSourceProvider;
  private final Provider<PagedCursorRequest> actionSourceProvider;
  private final Provider<IntStringRequest> secondActionSourceProvider;

  public UserListPresenterMembersInjector(Provider<TimedRequest> pageSourceProvider,
      Provider<DatedTaggedRequest> secondPageSourceProvider,
      Provider<PagedCursorRequest> actionSourceProvider,
      Provider<IntStringRequest> secondActionSourceProvider) {  
    // These asserts run only with assertions enabled, so a null provider would surface later, in
    // injectMembers.
    assert pageSourceProvider != null;
    this.pageSourceProvider = pageSourceProvider;  
    assert secondPageSourceProvider != null;
    this.secondPageSourceProvider = secondPageSourceProvider;  
    assert actionSourceProvider != null;
    this.actionSourceProvider = actionSourceProvider;  
    assert secondActionSourceProvider != null;
    this.secondActionSourceProvider = secondActionSourceProvider;
  }

  @Override
  public void injectMembers(UserListPresenter instance) {  
    // A null target throws before any provider is called, leaving nothing half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pageSource = pageSourceProvider.get();
    instance.secondPageSource = secondPageSourceProvider.get();
    instance.actionSource = actionSourceProvider.get();
    instance.secondActionSource = secondActionSourceProvider.get();
  }

  /**
   * Static creator; the argument order matches the constructor.
   */
  public static MembersInjector<UserListPresenter> create(
      Provider<TimedRequest> pageSourceProvider,
      Provider<DatedTaggedRequest> secondPageSourceProvider,
      Provider<PagedCursorRequest> actionSourceProvider,
      Provider<IntStringRequest> secondActionSourceProvider) {  
      return new UserListPresenterMembersInjector(
      pageSourceProvider,
      secondPageSourceProvider,
      actionSourceProvider,
      secondActionSourceProvider);
  }
}
