/*
 * Backs a question detail screen: loading the question, paging through its answers, following or
 * unfollowing it, liking and removing answers, and opening the share sheet. Answers are paged by a
 * cursor, lastAnswerId, plus the page number held here. Each AnswerListCallback adds results to
 * the shared answers list and moves the cursor to the last answer's id. The question loaded by
 * QuestionCallback is kept and read by the getters and the share text provider. setQuestionId,
 * setSource and attachView must be called before loading, following or sharing.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.TextPairIntsUseCase;
import com.netease.meixue.data.usecase.TextTripleQueryUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.view.fragment.QuestionDetailFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class QuestionDetailPresenter {
    @Inject
    TextTripleQueryUseCase questionService;
    @Inject
    TextPairIntsUseCase answerService;
    @Inject
    PagedCursorRequest followQuestionService;
    @Inject
    IntStringRequest unfollowQuestionService;
    @Inject
    PraisePresenter questionActions;
    @Inject
    ShareManager shareManager;
    @Inject
    ShareResultRequest commentService;

    private QuestionDetailFragment view;
    private String questionId;
    private Question question;
    private String sourceId;
    private String sourceType;
    /**
     * page is set from outside through updatePage and sent unchanged with each answer request. A
     * lastAnswerId of "0" marks the first batch.
     */
    private int page = 1;
    private String lastAnswerId = "0";
    private boolean hasNext;
    private List<Answer> answers = new LinkedList<>();

    /**
     * Supplies share text from the loaded question. The title is null before the question loads,
     * and the subtitle falls back to a default string resource when the question is missing or its
     * description is empty.
     */
    private ShareTextProvider shareCallback = new ShareTextProvider() {
        @Override
        public String getShareTitle(String scene, int shareChannel) {
            return question == null ? null : question.title;
        }

        @Override
        public String getShareSubTitle(String scene, int shareChannel) {
            if (question == null || TextUtils.isEmpty(question.description)) {
                return view.getString(R.string.default_share_desc);
            }
            return question.description;
        }
    };

    @Inject
    public QuestionDetailPresenter() {

    }

    public void loadQuestion() {
        questionService.setFirst(questionId);
        questionService.setSecondAndThird(sourceId, sourceType);

        questionService.subscribe(new QuestionCallback());
    }

    /**
     * A refresh resets the cursor to "0" but leaves page as it is, and 15 is passed as the third
     * value on every request. For example, after a batch whose last answer id is "42",
     * loadAnswers(false) sends lastAnswerId "42".
     */
    public void loadAnswers(boolean refresh) {
        if (refresh) {
            lastAnswerId = "0";
        }
        answerService.setValues(questionId, lastAnswerId, 15, page);
        answerService.subscribe(new AnswerListCallback(refresh));
    }

    /**
     * Following and unfollowing use different requests but the same type code 30 and questionId.
     * The FollowCallback flag tells the view which state to show once the request emits.
     */
    public void toggleFollow(boolean follow) {
        if (follow) {
            followQuestionService.update(30, questionId);
            followQuestionService.subscribe(new FollowCallback(true));
        } else {
            unfollowQuestionService.setTypeAndLabel(30, questionId);
            unfollowQuestionService.subscribe(new FollowCallback(false));
        }
    }

    /**
     * The plain LoggingSubscriber means the result reaches no view code; only the request itself
     * has an effect.
     */
    public void loadAnswerComments(String answerId, int targetType) {
        commentService.setShareParams(answerId, 30, targetType);
        commentService.subscribe(new LoggingSubscriber<>());
    }

    /**
     * Returns true only when the page actually changes. For example, from page 1, updatePage(2)
     * gives true, and calling updatePage(2) again gives false.
     */
    public boolean updatePage(int page) {
        boolean increase = this.page != page;
        this.page = page;
        return increase;
    }

    public int getPage() {
        return page;
    }

    public void attachView(QuestionDetailFragment fragment) {
        view = fragment;
        // The fragment also becomes the listener of questionActions, so praise results go straight
        // to it.
        questionActions.setListener(view);
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSource(String sourceId, String sourceType) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;

    }

    /**
     * Does nothing before the question has loaded. Default channels are turned off, and the
     * caller's callback is added as an extra channel.
     */
    public void shareQuestion(ShareResultCallback callback, int type) {
        if (question != null) {
            ShareData data = new ShareBuilder(view.getContext())
                    .setRequestCode(type)
                    .setUseDefaultChannels(false)
                    .setShareInfoMap(question.shareInfoMap)
                    .setCallback(shareCallback)
                    .addExtraChannels(new ShareResultCallback[]{callback})
                    .setPageName(view.getPageId())
                    .setReferer("OnShare")
                    .build();

            shareManager.show(data, view.getChildFragmentManager());
        }
    }

    public void likeAnswer(boolean liked, String answerId) {
        this.questionActions.praise(ResourceType.ANSWER, answerId, liked);
    }

    /**
     * Scans from the end and removes at most one answer whose id matches. The list is shown again
     * even when nothing matched, with hasNext unchanged.
     */
    public void removeAnswer(String answerId) {
        for (int i = this.answers.size() - 1; i >= 0; i--) {
            Answer answer = this.answers.get(i);
            if (answer.id != null && answer.id.equals(answerId)) {
                this.answers.remove(i);
                break;
            }
        }

        view.showAnswers(answers, hasNext);
    }

    public Question getQuestion() {
        return question;
    }

    /**
     * Restarts questionActions and dismisses any share loading state; stopTracking is its
     * counterpart for questionActions.
     */
    public void resetState() {
        questionActions.start();
        shareManager.dismissLoading(false);
    }

    public void stopTracking() {
        questionActions.stop();
    }

    /**
     * Stops the question, answer and follow requests and releases questionActions and
     * shareManager; commentService is not unsubscribed here.
     */
    public void cancelRequests() {
        questionService.unsubscribe();
        answerService.unsubscribe();
        followQuestionService.unsubscribe();
        unfollowQuestionService.unsubscribe();
        questionActions.clear();
        shareManager.release();
    }

    public boolean isFollowed() {
        return question != null && question.followed;
    }

    public String getTitle() {
        return question != null ? question.title : null;
    }

    public boolean isAnswered() {
        return question != null && question.answered;
    }

    public String getAnswerId() {
        return question != null && question.answer != null ? question.answer.id : null;
    }

    /**
     * Changes only the cached question; nothing is sent to the server.
     */
    public void setFollowed(boolean followed) {
        if (question != null) {
            question.followed = followed;
        }
    }

    /**
     * follow holds the requested state, which the view adopts once the request emits. Errors leave
     * the view unchanged and show the message only when it is non-empty.
     */
    class FollowCallback extends LoggingSubscriber {

        private boolean follow;

        public FollowCallback(boolean follow) {
            this.follow = follow;
        }

        @Override
        public void onNext(Object event) {
            onFollowChanged((String) event);
        }

        public void onFollowChanged(String msg) {
            view.setFollowed(follow);
        }

        @Override
        public void onError(Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }
    }

    class QuestionCallback extends LoggingSubscriber {

        @Override
        public void onNext(Object event) {
            onQuestionLoaded((Question) event);
        }

        /**
         * The view is updated before the field is stored, so presenter getters called during
         * showQuestion still return the previous question, which is null on the first load.
         */
        public void onQuestionLoaded(Question question) {
            view.showQuestion(question);
            QuestionDetailPresenter.this.question = question;
        }

        @Override
        public void onError(Throwable e) {
            view.showLoadError(e);
        }
    }

    class AnswerListCallback extends LoggingSubscriber {

        private boolean refresh;

        public AnswerListCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(Object event) {
            onAnswersLoaded((PaginationAnswer) event);
        }

        /**
         * For example, a refresh returning answers with ids 5, 6 and 7 empties the list, adds them
         * and sets lastAnswerId to "7"; a non-refresh batch appends instead. With an empty list
         * the cursor keeps its old value, and a null page sets hasNext to false.
         */
        public void onAnswersLoaded(PaginationAnswer answerPage) {
            if (refresh) {
                answers.clear();
            }

            if (answerPage != null && answerPage.list != null) {
                answers.addAll(answerPage.list);
            }
            if (answers.size() != 0) {
                lastAnswerId = answers.get(answers.size() - 1).id;
            }

            hasNext = answerPage != null && answerPage.hasNext;
            view.showAnswers(answers, hasNext);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

    }
}
