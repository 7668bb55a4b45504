/*
 * Fills the eight @Inject fields of NoteSharePresenter, one Provider per field, in a fixed order
 * on each injectMembers call. The providers decide whether each value is new or shared, and
 * nothing is cached here. The presenter's constructor does no work, so the injected fields are all
 * it has before attachView. An injector with a provider for each field is therefore what makes
 * attachView, loadNote and destroy usable.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.g.note.NoteDetailFetch;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteSharePresenter_MembersInjector
    implements MembersInjector<NoteSharePresenter> {
  /**
   * Each provider field matches one presenter field by name with Provider appended, and each is
   * set once in the constructor.
   */
  private final Provider<NoteDetailFetch> noteRepositoryProvider;
  private final Provider<com.netease.meixue.data.comment.CommentListUseCase> commentRepositoryProvider;
  private final Provider<com.netease.meixue.presenter.FavoritePresenter> interactionPresenterProvider;
  private final Provider<GrowGrassPresenter> shareUseCaseProvider;
  private final Provider<ShareManager> socialShareManagerProvider;
  private final Provider<com.netease.meixue.data.g.note.RangeFetch> recommendRepositoryProvider;
  private final Provider<com.netease.meixue.AccountManager> appDelegateProvider;
  private final Provider<ImageUploadPresenter3> commentWriterProvider;

  public NoteSharePresenter_MembersInjector(
      Provider<NoteDetailFetch> noteRepositoryProvider,
      Provider<com.netease.meixue.data.comment.CommentListUseCase> commentRepositoryProvider,
      Provider<com.netease.meixue.presenter.FavoritePresenter> interactionPresenterProvider,
      Provider<GrowGrassPresenter> shareUseCaseProvider,
      Provider<ShareManager> socialShareManagerProvider,
      Provider<com.netease.meixue.data.g.note.RangeFetch> recommendRepositoryProvider,
      Provider<com.netease.meixue.AccountManager> appDelegateProvider,
      Provider<ImageUploadPresenter3> commentWriterProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored and fails with NullPointerException at its first get.
    assert noteRepositoryProvider != null;
    this.noteRepositoryProvider = noteRepositoryProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert interactionPresenterProvider != null;
    this.interactionPresenterProvider = interactionPresenterProvider;
    assert shareUseCaseProvider != null;
    this.shareUseCaseProvider = shareUseCaseProvider;
    assert socialShareManagerProvider != null;
    this.socialShareManagerProvider = socialShareManagerProvider;
    assert recommendRepositoryProvider != null;
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    assert appDelegateProvider != null;
    this.appDelegateProvider = appDelegateProvider;
    assert commentWriterProvider != null;
    this.commentWriterProvider = commentWriterProvider;
  }

  @Override
  public void injectMembers(NoteSharePresenter instance) {
    // A null presenter is refused before any provider is asked, so no provider runs for a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order follows the field declarations; a provider that throws leaves the fields after it
    // unset.
    instance.noteRepository = noteRepositoryProvider.get();
    instance.commentRepository = commentRepositoryProvider.get();
    instance.interactionPresenter = interactionPresenterProvider.get();
    instance.shareUseCase = shareUseCaseProvider.get();
    instance.socialShareManager = socialShareManagerProvider.get();
    instance.recommendRepository = recommendRepositoryProvider.get();
    instance.appDelegate = appDelegateProvider.get();
    instance.commentWriter = commentWriterProvider.get();
  }

  public static MembersInjector<NoteSharePresenter> create(
      Provider<NoteDetailFetch> noteRepositoryProvider,
      Provider<com.netease.meixue.data.comment.CommentListUseCase> commentRepositoryProvider,
      Provider<com.netease.meixue.presenter.FavoritePresenter> interactionPresenterProvider,
      Provider<GrowGrassPresenter> shareUseCaseProvider,
      Provider<ShareManager> socialShareManagerProvider,
      Provider<com.netease.meixue.data.g.note.RangeFetch> recommendRepositoryProvider,
      Provider<com.netease.meixue.AccountManager> appDelegateProvider,
      Provider<ImageUploadPresenter3> commentWriterProvider) {
    // Static entry that takes the providers in constructor order and returns a new injector.
    return new NoteSharePresenter_MembersInjector(
        noteRepositoryProvider,
        commentRepositoryProvider,
        interactionPresenterProvider,
        shareUseCaseProvider,
        socialShareManagerProvider,
        recommendRepositoryProvider,
        appDelegateProvider,
        commentWriterProvider);
  }
}
