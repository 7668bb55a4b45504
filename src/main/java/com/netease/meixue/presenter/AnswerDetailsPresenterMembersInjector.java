/*
 * Fills the injected fields of an AnswerDetailsPresenter from Dagger providers. The constructor
 * and create take one provider per field, and injectMembers copies a value from each provider into
 * the matching package-visible field. Dagger calls it through AnswerDetailsPresenterFactory right
 * after construction, so the fields are set before the presenter's attach or load methods can run.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.comment.CommentDetailUseCase;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDetailsPresenterMembersInjector implements MembersInjector<AnswerDetailsPresenter> {
  /**
   * One provider per injected field of the presenter. The value is taken from the provider at
   * injection time, so whether presenters share an instance depends on how each provider is
   * scoped.
   */
  private final Provider<TextTripleUseCase> answerUseCaseProvider;
  private final Provider<CommentPageUseCase> commentsUseCaseProvider;
  private final Provider<CommentRepliesUseCase> hotCommentsUseCaseProvider;
  private final Provider<CommentDetailUseCase> commentRepositoryProvider;
  private final Provider<TextUseCase> answerRepositoryProvider;
  private final Provider<PagedCursorRequest> followUseCaseProvider;
  private final Provider<IntStringRequest> unfollowUseCaseProvider;
  private final Provider<PraisePresenter> pageTrackerProvider;
  private final Provider<GrowGrassPresenter> eventTrackerProvider;
  private final Provider<CollectionPresenter2> shareHelperProvider;
  private final Provider<AccountManager> userManagerProvider;
  private final Provider<ShareManager> shareManagerProvider;
  private final Provider<ImageUploadPresenter3> uploadPresenterProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider is stored and fails later in injectMembers.
   */
  public AnswerDetailsPresenterMembersInjector(
      Provider<TextTripleUseCase> answerUseCaseProvider,
      Provider<CommentPageUseCase> commentsUseCaseProvider,
      Provider<CommentRepliesUseCase> hotCommentsUseCaseProvider,
      Provider<CommentDetailUseCase> commentRepositoryProvider,
      Provider<TextUseCase> answerRepositoryProvider,
      Provider<PagedCursorRequest> followUseCaseProvider,
      Provider<IntStringRequest> unfollowUseCaseProvider,
      Provider<PraisePresenter> pageTrackerProvider,
      Provider<GrowGrassPresenter> eventTrackerProvider,
      Provider<CollectionPresenter2> shareHelperProvider,
      Provider<AccountManager> userManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<ImageUploadPresenter3> uploadPresenterProvider) {
    assert answerUseCaseProvider != null;
    this.answerUseCaseProvider = answerUseCaseProvider;
    assert commentsUseCaseProvider != null;
    this.commentsUseCaseProvider = commentsUseCaseProvider;
    assert hotCommentsUseCaseProvider != null;
    this.hotCommentsUseCaseProvider = hotCommentsUseCaseProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert answerRepositoryProvider != null;
    this.answerRepositoryProvider = answerRepositoryProvider;
    assert followUseCaseProvider != null;
    this.followUseCaseProvider = followUseCaseProvider;
    assert unfollowUseCaseProvider != null;
    this.unfollowUseCaseProvider = unfollowUseCaseProvider;
    assert pageTrackerProvider != null;
    this.pageTrackerProvider = pageTrackerProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
    assert uploadPresenterProvider != null;
    this.uploadPresenterProvider = uploadPresenterProvider;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<AnswerDetailsPresenter> create(
      Provider<TextTripleUseCase> answerUseCaseProvider,
      Provider<CommentPageUseCase> commentsUseCaseProvider,
      Provider<CommentRepliesUseCase> hotCommentsUseCaseProvider,
      Provider<CommentDetailUseCase> commentRepositoryProvider,
      Provider<TextUseCase> answerRepositoryProvider,
      Provider<PagedCursorRequest> followUseCaseProvider,
      Provider<IntStringRequest> unfollowUseCaseProvider,
      Provider<PraisePresenter> pageTrackerProvider,
      Provider<GrowGrassPresenter> eventTrackerProvider,
      Provider<CollectionPresenter2> shareHelperProvider,
      Provider<AccountManager> userManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<ImageUploadPresenter3> uploadPresenterProvider) {
    return new AnswerDetailsPresenterMembersInjector(
        answerUseCaseProvider, 
        commentsUseCaseProvider, 
        hotCommentsUseCaseProvider, 
        commentRepositoryProvider, 
        answerRepositoryProvider, 
        followUseCaseProvider, 
        unfollowUseCaseProvider, 
        pageTrackerProvider, 
        eventTrackerProvider, 
        shareHelperProvider, 
        userManagerProvider, 
        shareManagerProvider, 
        uploadPresenterProvider);
  }

  /**
   * Rejects a null instance with a NullPointerException and then sets all thirteen fields,
   * including the two the presenter never calls and the share manager it only releases.
   */
  @Override
  public void injectMembers(AnswerDetailsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs the provider at this point, so a provider that fails leaves the fields after
    // it unset.
    instance.answerUseCase = answerUseCaseProvider.get();
    instance.commentsUseCase = commentsUseCaseProvider.get();
    instance.hotCommentsUseCase = hotCommentsUseCaseProvider.get();
    instance.commentRepository = commentRepositoryProvider.get();
    instance.answerRepository = answerRepositoryProvider.get();
    instance.followUseCase = followUseCaseProvider.get();
    instance.unfollowUseCase = unfollowUseCaseProvider.get();
    instance.pageTracker = pageTrackerProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    instance.shareHelper = shareHelperProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.shareManager = shareManagerProvider.get();
    instance.uploadPresenter = uploadPresenterProvider.get();
  }
}
