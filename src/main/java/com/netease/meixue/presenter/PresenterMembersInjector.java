/*
 * Fills seven @Inject fields of a QuestionDetailPresenter, each from its own provider. The
 * provider names differ from the fields they feed, and injectMembers fixes the mapping:
 * repoProvider to questionService, feedProvider to answerService, sessionProvider to
 * followQuestionService, accountProvider to unfollowQuestionService, navigatorProvider to
 * questionActions, socialProvider to shareManager and cacheProvider to commentService. The
 * constructor and create take feedProvider second, not in field order, so callers must follow the
 * parameter list.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.usecase.TextPairIntsUseCase;
import com.netease.meixue.data.usecase.TextTripleQueryUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<QuestionDetailPresenter> {
  private final Provider<TextTripleQueryUseCase> repoProvider;

  private final Provider<PagedCursorRequest> sessionProvider;

  private final Provider<IntStringRequest> accountProvider;

  private final Provider<ShareResultRequest> cacheProvider;

  private final Provider<PraisePresenter> navigatorProvider;

  private final Provider<ShareManager> socialProvider;

  private final Provider<TextPairIntsUseCase> feedProvider;

  /**
   * Parameter order is repo, feed, session, account, navigator, social, cache. Several of these
   * share no type, so a swap of two Provider arguments of different types fails to compile, but
   * the order must still match create.
   */
  public PresenterMembersInjector(Provider<TextTripleQueryUseCase> repoProvider, Provider<TextPairIntsUseCase> feedProvider,
      Provider<PagedCursorRequest> sessionProvider, Provider<IntStringRequest> accountProvider,
      Provider<PraisePresenter> navigatorProvider, Provider<ShareManager> socialProvider,
      Provider<ShareResultRequest> cacheProvider) {
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<QuestionDetailPresenter> create(Provider<TextTripleQueryUseCase> repoProvider, Provider<TextPairIntsUseCase> feedProvider, Provider<PagedCursorRequest> sessionProvider, Provider<IntStringRequest> accountProvider, Provider<PraisePresenter> navigatorProvider, Provider<ShareManager> socialProvider, Provider<ShareResultRequest> cacheProvider) {
    return new PresenterMembersInjector(repoProvider, feedProvider, sessionProvider, accountProvider, navigatorProvider, socialProvider, cacheProvider);
  }

  @Override
  public void injectMembers(QuestionDetailPresenter instance) {
    if (instance == null) {
      // A null presenter fails before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked anew on every call, so sharing between presenters depends on provider
    // scope.
    instance.questionService = repoProvider.get();
    instance.answerService = feedProvider.get();
    instance.followQuestionService = sessionProvider.get();
    instance.unfollowQuestionService = accountProvider.get();
    instance.questionActions = navigatorProvider.get();
    instance.shareManager = socialProvider.get();
    instance.commentService = cacheProvider.get();
  }
}
