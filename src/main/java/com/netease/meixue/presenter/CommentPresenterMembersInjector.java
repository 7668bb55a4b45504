/*
 * Dagger members injector that fills CommentPresenter's five injected fields. The constructor
 * stores one Provider per field, and injectFields assigns each field from its provider's get(), so
 * every injection draws fresh values. The static create method builds it with the providers in
 * constructor order.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.comment.AllCommentsUseCase;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenterMembersInjector implements MembersInjector<CommentPresenter> {
  private final Provider<CommentPageUseCase> dataRepoProvider;
  private final Provider<AllCommentsUseCase> statsRepoProvider;
  private final Provider<AccountManager> appComponentProvider;
  private final Provider<PraisePresenter> praiseRepoProvider;
  private final Provider<ImageUploadPresenter3> replyRepoProvider;

  /**
   * Every provider must be non-null; the asserts check this only when assertions are enabled.
   */
  public CommentPresenterMembersInjector(Provider<CommentPageUseCase> dataRepoProvider, Provider<AllCommentsUseCase> statsRepoProvider, Provider<AccountManager> appComponentProvider, Provider<PraisePresenter> praiseRepoProvider, Provider<ImageUploadPresenter3> replyRepoProvider) {  
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert statsRepoProvider != null;
    this.statsRepoProvider = statsRepoProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert praiseRepoProvider != null;
    this.praiseRepoProvider = praiseRepoProvider;
    assert replyRepoProvider != null;
    this.replyRepoProvider = replyRepoProvider;
  }

  @Override
  public void injectMembers(CommentPresenter instance) {  
    injectFields(instance );
  }

  public void injectFields(CommentPresenter instance) {  
    // A null target fails at once with a NullPointerException before any field is set.
    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.dataRepo = dataRepoProvider.get();
    // Each field is filled by its own get() call; whether these values are shared depends on the
    // providers' scoping.
    instance.statsRepo = statsRepoProvider.get();
    instance.appComponent = appComponentProvider.get();
    instance.praiseRepo = praiseRepoProvider.get();
    instance.replyRepo = replyRepoProvider.get();
  }

  /**
   * Same argument order as the constructor.
   */
  public static MembersInjector<CommentPresenter> create(Provider<CommentPageUseCase> dataRepoProvider, Provider<AllCommentsUseCase> statsRepoProvider, Provider<AccountManager> appComponentProvider, Provider<PraisePresenter> praiseRepoProvider, Provider<ImageUploadPresenter3> replyRepoProvider) {  
    return new CommentPresenterMembersInjector(dataRepoProvider, statsRepoProvider, appComponentProvider, praiseRepoProvider, replyRepoProvider);
  }
}
