/*
 * Keeps the list of followed questions for a fragment, loads it in pages of 20 and lets the user
 * unfollow entries. Every method shares the in-memory questions list, the lastId cursor and
 * hasNext. A page load appends to the list, or replaces it on refresh, and every local change
 * recomputes lastId from the list's last element so that the next page starts after it.
 * removeQuestion sends an unfollow request, and on success it only notifies the fragment; the list
 * itself changes only through removeFromList, setFollowed or a page load. detach cancels both
 * requests.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.KeyedCountUseCase;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.fragment.FollowQuestionsFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FollowQuestionsPresenter {

    @Inject
    KeyedCountUseCase questionRepository;
    @Inject
    IntStringRequest followRepository;

    private FollowQuestionsFragment view;
    private boolean hasNext;
    /**
     * Cursor sent with the next page request; refresh and an emptied list both set it back to "0".
     */
    private String lastId = "0";
    private List<Question> questions = new LinkedList<>();

    @Inject
    public FollowQuestionsPresenter() {
    }

    public void setView(FollowQuestionsFragment view) {
        this.view = view;
    }

    public void loadPage(boolean isRefresh) {
        if (isRefresh) {
            lastId = "0";
        }
        // The cursor goes together with a fixed count of 20. Example: after a page whose last
        // question has id "q9", the next call passes "q9" and 20.
        questionRepository.setKeyCount(lastId, 20);
        questionRepository.subscribe(new QuestionsPageSubscriber(isRefresh));
    }

    public void removeQuestion(String id) {
        followRepository.setTypeAndLabel(30, id);
        followRepository.subscribe(new FollowSubscriber(id));
    }

    public void removeFromList(String id) {
        // Scans from the end and stops at the first match, so at most one entry is removed, the
        // last one with that id; an unknown id removes nothing but still redraws the view.
        for (int i = questions.size() - 1; i >= 0; i--) {
            Question question = questions.get(i);
            if (question.id != null && question.id.equals(id)) {
                questions.remove(i);
                break;
            }
        }
        // Example: removing "c" from ["a","b","c"] moves lastId from "c" to "b"; removing the only
        // entry resets it to "0".
        if (questions.size() > 0) {
            lastId = questions.get(questions.size() - 1).id;
        } else {
            lastId = "0";
        }
        view.showQuestions(questions, hasNext);
    }

    public void setFollowed(Question question, boolean followed) {
        if (!followed) {
            for (int i = questions.size() - 1; i >= 0; i--) {
                Question temp = questions.get(i);
                if (temp.id != null && temp.id.equals(question.id)) {
                    questions.remove(i);
                    break;
                }
            }
        } else {
            // A newly followed question goes to the front, so lastId, which is taken from the end,
            // changes only if the list was empty before.
            questions.add(0, question);
        }
        if (questions.size() > 0) {
            lastId = questions.get(questions.size() - 1).id;
        } else {
            lastId = "0";
        }
        // hasNext keeps the value from the last page load; local edits do not change it.
        view.showQuestions(questions, hasNext);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void detach() {
        questionRepository.unsubscribe();
        followRepository.unsubscribe();
    }


    class QuestionsPageSubscriber extends LoggingSubscriber<Pagination<Question>> {
        private boolean refresh;

        public QuestionsPageSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        @Override
        public void onNext(Pagination<Question> p) {
            showQuestions(p);
        }

        public void showQuestions(Pagination<Question> pagination) {
            // Clearing happens before the null checks, so a refresh that returns no items leaves
            // the shown list empty.
            if (refresh) {
                questions.clear();
            }

            // A null page is replaced by a new Pagination, so the reads below do not dereference
            // null.
            if (pagination == null) pagination = new Pagination<>();

            // An empty page keeps the previous cursor.
            if (pagination.list != null && pagination.list.size() != 0) {
                lastId = pagination.list.get(pagination.list.size() - 1).id;
            }
            questions.addAll(pagination.list == null ? new LinkedList<Question>() : pagination.list);
            hasNext = pagination.hasNext;
            view.showQuestions(questions, hasNext);
        }
    }

    class FollowSubscriber extends LoggingSubscriber<String> {

        private String questionId;

        public FollowSubscriber(String id) {
            this.questionId = id;
        }

        @Override
        public void onError(Throwable e) {
            // An error with an empty or null message shows nothing; the fragment is not told, and
            // the question stays in the list.
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }

        @Override
        public void onNext(String s) {
            onFollowed(s);
        }

        public void onFollowed(String aVoid) {
            // Reports the id captured by removeQuestion; the response string is ignored.
            view.onQuestionRemoved(questionId);
        }
    }
}
