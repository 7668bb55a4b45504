/*
 * Fills the three @Inject use case fields of an AnswerPresenter from Dagger providers passed to
 * the constructor or to create. injectFields rejects a null presenter, then calls get() on each
 * provider once per call. The ListFetch that AnswerPresenter's constructor needs is not handled
 * here; AnswerPresenterFactory supplies it.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.usecase.AnswerUseCase;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.request.PagedCursorRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerMembersInjector implements MembersInjector<AnswerPresenter> {
    private final Provider<TextTripleUseCase> answerRepoProvider;
    private final Provider<AnswerUseCase> answerEditProvider;
    private final Provider<PagedCursorRequest> mediaProvider;

    @Override
    public void injectMembers(AnswerPresenter instance) {
        injectFields(instance);
    }

    public AnswerMembersInjector(Provider<TextTripleUseCase> answerRepoProvider, Provider<AnswerUseCase> answerEditProvider, Provider<PagedCursorRequest> mediaProvider) {
        assert answerRepoProvider != null;
        this.answerRepoProvider = answerRepoProvider;
        assert answerEditProvider != null;
        this.answerEditProvider = answerEditProvider;
        assert mediaProvider != null;
        this.mediaProvider = mediaProvider;
    }

    public static MembersInjector<AnswerPresenter> create(Provider<TextTripleUseCase> answerRepoProvider, Provider<AnswerUseCase> answerEditProvider, Provider<PagedCursorRequest> mediaProvider) {
        return new AnswerMembersInjector(answerRepoProvider, answerEditProvider, mediaProvider);
    }

    /**
     * Assigns answerRepository, answerEditRepository and mediaRepository in that order, one get()
     * each, without checking the returned values.
     */
    public void injectFields(AnswerPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.answerRepository = this.answerRepoProvider.get();
        instance.answerEditRepository = this.answerEditProvider.get();
        instance.mediaRepository = this.mediaProvider.get();
    }
}
