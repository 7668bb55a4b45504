/*
 * Keeps a growing list of questions loaded in pages of 20. The id of the last loaded question is
 * the cursor for the next page. After each page, and after each local edit, the whole list goes to
 * the fragment with the hasNext flag. clearAnswer and setAnswer change a question's answer count
 * and answer in place, with no request. questionRepo is field-injected, so loadQuestions only
 * works after injection.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.TextIntUseCase;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.view.fragment.AllQuestionsFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class QuestionListPresenter {
    @Inject
    public QuestionListPresenter(){}

    @Inject
    TextIntUseCase questionRepo;
    private AllQuestionsFragment view;

    /**
     * "0" is the cursor for the first page, and refresh puts it back.
     */
    private String lastId = "0";
    private boolean hasNext;

    private List<Question> questions = new LinkedList<>();

    public void setView(AllQuestionsFragment view) {
        this.view = view;
    }

    /**
     * With refresh false, the next page starts after the last question of the previous page; with
     * refresh true it starts from "0".
     */
    public void loadQuestions(boolean refresh) {
        if (refresh) {
            lastId = "0";
        }
        questionRepo.setTextAndCount(lastId, 20);
        questionRepo.subscribe(new QuestionPageSubscriber(refresh));
    }

    class QuestionPageSubscriber extends  LoggingSubscriber {

        private boolean refresh;

        public QuestionPageSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(Object o) {
            onQuestionsLoaded((Pagination<Question>) o);
        }
        public void onQuestionsLoaded(Pagination<Question> questionPage) {
            // The list is cleared when the refreshed page arrives, not when it is requested, so
            // the old questions stay on screen until then.
            if (refresh) {
                questions.clear();
            }
            if (questionPage.list != null) {
                questions.addAll(questionPage.list);
                // An empty page leaves lastId unchanged, so the next call asks for the same cursor
                // again.
                if (questionPage.list.size() != 0) {
                    lastId = questionPage.list.get(questionPage.list.size() - 1).id;
                }
            }
            hasNext = questionPage.hasNext;
            view.showQuestions(questions, hasNext);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }


    public void resume() {
    }

    public void pause() {
    }

    /**
     * Only the first question with a matching non-null id is changed. The view is redrawn even
     * when nothing matched.
     */
    public void clearAnswer(String questionId) {
        for (Question question: questions) {
            if (question.id != null && question.id.equals(questionId)) {
                question.answerCount--;
                question.answer = null;
                break;
            }
        }
        view.showQuestions(questions, hasNext);
    }

    public void setAnswer(String questionId, String answerId) {
        for (Question question: questions) {
            if (question.id != null && question.id.equals(questionId)) {
                question.answerCount++;
                // An Answer is created only when the question has none, so for a question that
                // already has one only its id is replaced.
                if (question.answer == null) {
                    question.answer = new Answer();
                }
                question.answer.id = answerId;
                break;
            }
        }
        view.showQuestions(questions, hasNext);
    }
}
