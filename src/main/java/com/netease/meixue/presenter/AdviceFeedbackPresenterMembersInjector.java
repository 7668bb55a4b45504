/*
 * Fills the five @Inject fields of an AdviceFeedbackPresenter from their providers: the feedback
 * request, the image upload fetch, the account manager, a Context and the login request. The
 * Factory calls it right after constructing the presenter, and each injectMembers call asks every
 * provider again.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.AdviceFeedbackRequest;
import com.netease.meixue.data.request.KeywordRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceFeedbackPresenterMembersInjector implements MembersInjector<AdviceFeedbackPresenter> {
  private final Provider<AdviceFeedbackRequest> feedSourceProvider;
  private final Provider<ListFetch> imageUploadSourceProvider;
  private final Provider<AccountManager> sessionProvider;
  private final Provider<Context> contextProvider;
  private final Provider<KeywordRequest> loginSourceProvider;

  public AdviceFeedbackPresenterMembersInjector(Provider<AdviceFeedbackRequest> feedSourceProvider,
      Provider<ListFetch> imageUploadSourceProvider,
      Provider<AccountManager> sessionProvider,
      Provider<Context> contextProvider,
      Provider<KeywordRequest> loginSourceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails only when injectMembers calls it.
    assert feedSourceProvider != null;
    this.feedSourceProvider = feedSourceProvider;  
    assert imageUploadSourceProvider != null;
    this.imageUploadSourceProvider = imageUploadSourceProvider;  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert loginSourceProvider != null;
    this.loginSourceProvider = loginSourceProvider;
  }

  @Override
  public void injectMembers(AdviceFeedbackPresenter instance) {  
    // A null target is rejected before any provider is asked, so nothing is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedSource = feedSourceProvider.get();
    instance.imageUploadSource = imageUploadSourceProvider.get();
    instance.session = sessionProvider.get();
    // This Context fills appContext, which the anonymous login reads; the constructor's context
    // comes from the Factory's own provider.
    instance.appContext = contextProvider.get();
    instance.loginSource = loginSourceProvider.get();
  }

  /**
   * Static creator taking the providers in constructor order.
   */
  public static MembersInjector<AdviceFeedbackPresenter> create(
      Provider<AdviceFeedbackRequest> feedSourceProvider,
      Provider<ListFetch> imageUploadSourceProvider,
      Provider<AccountManager> sessionProvider,
      Provider<Context> contextProvider,
      Provider<KeywordRequest> loginSourceProvider) {  
      return new AdviceFeedbackPresenterMembersInjector(
      feedSourceProvider,
      imageUploadSourceProvider,
      sessionProvider,
      contextProvider,
      loginSourceProvider);
  }
}
