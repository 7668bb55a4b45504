/*
 * Keeps a paged list of answers for a view and tracks where the next page starts. `loadAnswers`
 * asks `labelRequest` for 10 items from the current cursor, or from "0" on a pull-down.
 * `AnswersSubscriber` appends the page, moves the cursor to the last answer's id and pushes the
 * list to the view. Praise requests go through `PraisePresenter`, and `updatePraise` patches the
 * local copy. Call `attachView` before loading, because the subscriber writes to `view`.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.LabelPagedRequest;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AnswersPresenter {
    public interface AnswersView extends BaseClickPresenter.ClickListener<BaseClickSummary> {
        void setAnswers(List<Answer> answers, boolean hasNext);

        void showError(Throwable e);

        void showEmpty();
    }

    /**
     * The same list object is handed to `view.setAnswers` and returned by `getAnswers`, so
     * in-place changes here show through both.
     */
    private List<Answer> answers = new LinkedList<>();
    private boolean hasNext;
    /**
     * Starts at "0" and, after each non-empty page, holds the id of the last answer received; a
     * pull-down load ignores it.
     */
    private String cursor = "0";
    private AnswersView view;
    @Inject
    LabelPagedRequest labelRequest;
    @Inject
    PraisePresenter praisePresenter;

    @Inject
    public AnswersPresenter() {
    }

    public void detachView() {
        labelRequest.unsubscribe();
        praisePresenter.clear();
    }

    public void attachView(AnswersView view) {
        this.view = view;
        praisePresenter.setListener(view);
    }

    public void praise(String id, boolean praised) {
        // Sends the opposite of the current state: an answer shown as praised leads to an
        // un-praise request.
        praisePresenter.praise(ResourceType.ANSWER, id, !praised);
    }

    public void updatePraise(String id, boolean praised) {
        if (answers == null || answers.isEmpty()) {
            return;
        }

        for (Answer answer : answers) {
            if (TextUtils.equals(id, answer.id)) {
                answer.praised = praised;
                // Only the first matching answer changes, because of the break; for example, a
                // count of 5 with praised true becomes 6, and with false it becomes 4.
                answer.socialStat.praiseCount = answer.socialStat.praiseCount + (praised ? 1 : -1);
                break;
            }
        }
    }

    public int indexOfAnswer(String id) {
        if (answers == null || answers.isEmpty()) {
            return -1;
        }
        for (Answer answer : answers) {
            if (TextUtils.equals(id, answer.id)) {
                return answers.indexOf(answer);
            }
        }
        return -1;
    }

    public void loadAnswers(boolean pullDown) {
        // A pull-down always restarts from "0". Otherwise the cursor left by the previous page is
        // used, with a page size of 10.
        labelRequest.updateCursorAndPageSize(pullDown ? "0" : cursor, 10);
        labelRequest.subscribe(new AnswersSubscriber(pullDown));
    }

    private class AnswersSubscriber extends LoggingSubscriber {

        private boolean pullDown;

        public AnswersSubscriber(boolean pullDown) {
            this.pullDown = pullDown;
        }

        @Override
        public void onNext(Object o) {
            handleAnswers((PaginationAnswer) o);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        public void handleAnswers(PaginationAnswer p) {
            // A null or empty page only calls `showEmpty`, leaving the list, `hasNext` and the
            // cursor unchanged, even on a pull-down.
            if (p != null && p.list != null && p.list.size() != 0) {
                if (pullDown) {
                    // The list is cleared only once a non-empty refresh arrives, so a refresh that
                    // returns nothing keeps the old answers.
                    answers.clear();
                }
                answers.addAll(p.list);
                hasNext = p.hasNext;
                view.setAnswers(answers, hasNext);
                // For example, if the page ends with id "a9", the next non-pull-down load asks
                // from "a9".
                cursor = answers.size() == 0 ? "0" : answers.get(answers.size() - 1).id;
            } else {
                view.showEmpty();
            }
        }
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
