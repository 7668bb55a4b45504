/*
 * Sets the two @Inject fields of an ErrorFeedbackPresenter, the error request and the image upload
 * fetch, from their providers. The Context arrives through the constructor instead, so it has no
 * provider here.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.ErrorFeedbackRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFeedbackPresenterMembersInjector implements MembersInjector<ErrorFeedbackPresenter> {
  private final Provider<ErrorFeedbackRequest> errorSourceProvider;
  private final Provider<ListFetch> imageUploadSourceProvider;

  public ErrorFeedbackPresenterMembersInjector(Provider<ErrorFeedbackRequest> errorSourceProvider,
      Provider<ListFetch> imageUploadSourceProvider) {  
    // These null checks run only when assertions are enabled.
    assert errorSourceProvider != null;
    this.errorSourceProvider = errorSourceProvider;  
    assert imageUploadSourceProvider != null;
    this.imageUploadSourceProvider = imageUploadSourceProvider;
  }

  @Override
  public void injectMembers(ErrorFeedbackPresenter instance) {  
    // A null target fails with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every call.
    instance.errorSource = errorSourceProvider.get();
    instance.imageUploadSource = imageUploadSourceProvider.get();
  }

  public static MembersInjector<ErrorFeedbackPresenter> create(
      Provider<ErrorFeedbackRequest> errorSourceProvider,
      Provider<ListFetch> imageUploadSourceProvider) {  
      return new ErrorFeedbackPresenterMembersInjector(
      errorSourceProvider,
      imageUploadSourceProvider);
  }
}
