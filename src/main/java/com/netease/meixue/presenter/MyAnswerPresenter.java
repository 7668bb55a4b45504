/*
 * Pages the user's own answers ten at a time into a MyAnswerActivity and deletes single answers.
 * The presenter keeps the loaded answers, the hasMore flag and a cursor holding the last answer's
 * id, where "0" means the first page. loadAnswers sends either "0" or that cursor, and
 * AnswerPageSubscriber merges each page into the list. A delete reports the id back to the view,
 * and removeAnswer drops the answer locally and moves the cursor to the new last entry.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.activity.MyAnswerActivity;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.toast.ToastManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MyAnswerPresenter {

    /**
     * False until a non-empty page arrives, so callers see no further pages before the first load.
     */
    private boolean hasMore;
    private List<Answer> answers = new LinkedList<>();
    /**
     * Paging cursor: the id of the last answer in the list, or "0" before any page loads or after
     * the list empties.
     */
    private String lastAnswerId = "0";
    private MyAnswerActivity view;

    @Inject
    com.netease.meixue.data.usecase.TextIntBatchUseCase myAnswerRepository;
    @Inject
    com.netease.meixue.data.usecase.TextUseCase answerDeleteRepository;

    @Inject
    public MyAnswerPresenter() {
    }

    public void attachView(MyAnswerActivity view) {
        this.view = view;
    }

    public void loadAnswers(boolean refresh) {
        // Example: after a page ending in answer id 42, a call without refresh asks for 10 answers
        // after "42", while a refresh always asks from "0".
        myAnswerRepository.setTextAndCount(refresh ? "0" : lastAnswerId, 10);
        myAnswerRepository.subscribe(new AnswerPageSubscriber(refresh));
    }

    public void deleteAnswer(String questionId) {
        answerDeleteRepository.setQuery(questionId);
        // The subscriber keeps the id because the delete result itself is not used; the view is
        // told which answer was removed.
        answerDeleteRepository.subscribe(new DeleteAnswerSubscriber(questionId));
    }

    class DeleteAnswerSubscriber extends LoggingSubscriber<Object> {
        private String answerId;

        public DeleteAnswerSubscriber(String id) {
            answerId = id;
        }

        @Override
        public void onNext(Object result) {
            view.onAnswerDeleted(answerId);
        }

        @Override
        public void onError(Throwable e) {
            // Errors with an empty or null message show nothing.
            if (!TextUtils.isEmpty(e.getMessage()))
                ToastManager.getInstance().show(e.getMessage());
        }
    }

    public List<Answer> getAnswers() {
        // Returns the presenter's own list, so later page loads and removals change what the
        // caller holds.
        return answers;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    class AnswerPageSubscriber extends LoggingSubscriber {
        private boolean refresh;

        public AnswerPageSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(Object collection) {
            onPageLoaded((PaginationAnswer) collection);
        }

        /**
         * A null or empty next page leaves the list, hasMore and the cursor untouched and only
         * updates the empty state. On refresh, old answers are cleared and the cursor reset even
         * when the page is empty.
         */
        public void onPageLoaded(PaginationAnswer list) {
            if (list == null || list.list == null || list.list.size() == 0) {
                if (refresh) {
                    answers.clear();
                    hasMore = false;
                    lastAnswerId = "0";
                    view.showAnswers(answers, hasMore);
                }
                view.updateEmptyState();
            } else {
                if (refresh) {
                    // On refresh the old answers are dropped only after a non-empty page arrives,
                    // so the list stays as it was until then.
                    answers.clear();
                }
                answers.addAll(list.list);
                // hasMore comes from the server page, not from whether ten items arrived.
                hasMore = list.hasNext;

                view.showAnswers(answers, hasMore);
                lastAnswerId = answers.size() != 0 ? answers.get(answers.size() - 1).id : "0";
            }
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }

    public void removeAnswer(String answerId) {
        // Scans from the end and stops at the first match, so only one entry with a given id is
        // removed, and an unknown id changes nothing. Example: removing c from ids a, b, c leaves
        // the cursor at b, and removing the only answer sets it to "0".
        for (int i = answers.size()-1; i >= 0; i--) {
            Answer answer = answers.get(i);
            if (answer != null && answer.id != null && answer.id.equals(answerId)) {
                answers.remove(i);
                break;
            }
        }
        // The paging cursor is the id of the last answer still in the list
        lastAnswerId = answers.size() != 0 ? answers.get(answers.size() - 1).id : "0";
    }

    public void release() {
        // Ends both the paging and delete subscriptions; the answers list and the cursor are kept.
        myAnswerRepository.unsubscribe();
        answerDeleteRepository.unsubscribe();
    }
}
