/*
 * Pages answers into an AnswerListView using a cursor. The repository's query holds the id of the
 * last shown answer: a refresh clears it, and each loaded page moves it forward. Praise and favor
 * actions go to two helper presenters, which report straight to the same view. attachView must run
 * before any load or action, because the callbacks and both helper listeners use the view it sets.
 * release ends the load subscription and clears both helpers.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.AnswerListView;

import java.util.List;

import javax.inject.Inject;

public class AnswerListPresenter {

    /**
     * True while a page request is in flight. loadAnswers ignores further calls until onNext or
     * onError resets it, so repeated triggers cannot stack requests.
     */
    private boolean loading;
    private AnswerListView view;

    @Inject
    public AnswerListPresenter() {

    }

    public void release() {
        answerListRepository.unsubscribe();
        answerActionPresenter.clear();
        answerLoadPresenter.clear();
    }

    public void attachView(AnswerListView view) {
        this.view = view;
        answerActionPresenter.setListener(view);
        // Both helpers report their results to this same view, so praise and favor outcomes never
        // pass through this presenter.
        answerLoadPresenter.setListener(view);
    }

    public void loadAnswers(final boolean refresh) {
        if (!loading) {
            loading = true;
            if (refresh) {
                // A null query makes the next request start again from the first page.
                answerListRepository.setQuery(null);
            }
            answerListRepository.subscribe(new LoggingSubscriber() {

                @Override
                public void onNext(Object collection) {
                    onPageLoaded((Pagination<Answer>) collection);
                }

                public void onPageLoaded(Pagination<Answer> page) {
                    loading = false;
                    List<Answer> list = page.list;
                    // An empty page keeps the old cursor, so the next load asks for the same
                    // position again.
                    if (list.size() > 0) {
                        // The next page starts after the last loaded answer
                        answerListRepository.setQuery(list.get(list.size() - 1).id);
                    }

                    view.getMessageArg();
                    view.showAnswers(page, refresh);
                }

                @Override
                public void onError(Throwable e) {
                    // Resetting the flag here lets the user retry after a failure. Without it,
                    // every later loadAnswers call would be ignored.
                    loading = false;
                    view.getMessageArg();
                    view.showError(e);
                }
            });
        }
    }

    @Inject
    com.netease.meixue.presenter.action.PraisePresenter answerLoadPresenter;

    public void loadRelated(String answerId, boolean unfavor) {
        // Forwards the answer id and the flag to the injected praise presenter, with the resource
        // type fixed to ANSWER.
        answerLoadPresenter.praise(ResourceType.ANSWER, answerId, unfavor);
    }

    @Inject
    com.netease.meixue.presenter.action.FavorPresenter answerActionPresenter;

    @Inject
    com.netease.meixue.data.usecase.TextCountUseCase answerListRepository;

    public void deleteAnswer(String id) {
        // Forwards the id to the favor presenter's unfavor call with the ANSWER type. No list
        // state in this presenter changes here.
        answerActionPresenter.unfavor(id, ResourceType.ANSWER);
    }
}
