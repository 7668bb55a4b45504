/*
 * Sets the two injected request fields of a ProductFeedbackPresenter. injectMembers rejects a null
 * target with a NullPointerException and otherwise asks each provider for a fresh value: a
 * MissingFeedbackRequest for sending the report and a ListFetch for uploading images.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.MissingFeedbackRequest;

import dagger.MembersInjector;

public final class ProductFeedbackPresenterMembersInjector implements MembersInjector<ProductFeedbackPresenter> {
  private final javax.inject.Provider<MissingFeedbackRequest> feedbackRepositoryProvider;
  private final javax.inject.Provider<ListFetch> imageRepositoryProvider;

  public ProductFeedbackPresenterMembersInjector(
      javax.inject.Provider<MissingFeedbackRequest> feedbackRepositoryProvider, javax.inject.Provider<ListFetch> imageRepositoryProvider) {
    // Java asserts run only with assertions enabled; otherwise a null provider surfaces only when
    // injectMembers calls it.
    assert feedbackRepositoryProvider != null;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    assert imageRepositoryProvider != null;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public void injectMembers(ProductFeedbackPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-private, which is what lets this class in the same package assign
    // them.
    instance.feedbackRepository = feedbackRepositoryProvider.get();
    instance.imageRepository = imageRepositoryProvider.get();
  }

  public static MembersInjector<ProductFeedbackPresenter> create(
      javax.inject.Provider<MissingFeedbackRequest> feedbackRepositoryProvider, javax.inject.Provider<ListFetch> imageRepositoryProvider) {
    return new ProductFeedbackPresenterMembersInjector(feedbackRepositoryProvider, imageRepositoryProvider);
  }
}
