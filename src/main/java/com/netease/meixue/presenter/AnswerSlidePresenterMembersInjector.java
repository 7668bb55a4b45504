/*
 * Injects the four fields of an AnswerSlidePresenter from Dagger providers: the slide request, the
 * delete request, the share-result request and the share manager. injectMembers rejects a null
 * instance with a NullPointerException and copies one provider value into each field. The factory
 * runs it right after construction, before attach.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.TextIntsUseCase;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerSlidePresenterMembersInjector implements MembersInjector<AnswerSlidePresenter> {
  private final Provider<TextIntsUseCase> textIntsUseCaseProvider;
  private final Provider<TextUseCase> textUseCaseProvider;
  private final Provider<ShareResultRequest> shareResultRequestProvider;
  private final Provider<ShareManager> shareManagerProvider;

  public AnswerSlidePresenterMembersInjector(
      Provider<TextIntsUseCase> textIntsUseCaseProvider,
      Provider<TextUseCase> textUseCaseProvider,
      Provider<ShareResultRequest> shareResultRequestProvider,
      Provider<ShareManager> shareManagerProvider) {
    // The null checks hold only when assertions are enabled at runtime.
    assert textIntsUseCaseProvider != null;
    this.textIntsUseCaseProvider = textIntsUseCaseProvider;
    assert textUseCaseProvider != null;
    this.textUseCaseProvider = textUseCaseProvider;
    assert shareResultRequestProvider != null;
    this.shareResultRequestProvider = shareResultRequestProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  public static MembersInjector<AnswerSlidePresenter> create(
      Provider<TextIntsUseCase> textIntsUseCaseProvider,
      Provider<TextUseCase> textUseCaseProvider,
      Provider<ShareResultRequest> shareResultRequestProvider,
      Provider<ShareManager> shareManagerProvider) {
    return new AnswerSlidePresenterMembersInjector(
        textIntsUseCaseProvider, 
        textUseCaseProvider, 
        shareResultRequestProvider, 
        shareManagerProvider);
  }

  @Override
  public void injectMembers(AnswerSlidePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken from the providers at injection time, so the provider scoping decides
    // whether presenters share these request objects.
    instance.textIntsUseCase = textIntsUseCaseProvider.get();
    instance.textUseCase = textUseCaseProvider.get();
    instance.shareResultRequest = shareResultRequestProvider.get();
    instance.shareManager = shareManagerProvider.get();
  }
}
