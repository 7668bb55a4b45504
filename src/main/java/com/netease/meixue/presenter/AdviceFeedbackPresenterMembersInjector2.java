/*
 * Fills the two injected fields of AdviceFeedbackPresenter2 from a pair of providers. The factory
 * calls it right after constructing each presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.request.AdviceFeedbackRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceFeedbackPresenterMembersInjector2 implements MembersInjector<AdviceFeedbackPresenter2> {
  private final Provider<AdviceFeedbackRequest> feedbackRepositoryProvider;
  private final Provider<AccountManager> sessionProvider;

  public AdviceFeedbackPresenterMembersInjector2(
      Provider<AdviceFeedbackRequest> feedbackRepositoryProvider,
      Provider<AccountManager> sessionProvider) {  
    assert feedbackRepositoryProvider != null;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(AdviceFeedbackPresenter2 instance) {  
    // A null target is rejected before any provider is queried, so no dependency is fetched for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again. Whether two presenters share one request or one
    // AccountManager depends on how those providers are bound.
    instance.feedbackRepository = feedbackRepositoryProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<AdviceFeedbackPresenter2> create(
      Provider<AdviceFeedbackRequest> feedbackRepositoryProvider,
      Provider<AccountManager> sessionProvider) {  
    return new AdviceFeedbackPresenterMembersInjector2(feedbackRepositoryProvider, sessionProvider);
  }
}
