/*
 * Drives the answer detail screen by loading an answer, its hot comments and pages of ordinary
 * comments into one shared AnswerAppData, then handing that object to the fragment with a code
 * saying what changed (1 answer, 2 hot comments, 3 comment page). setArguments must run before
 * loadAnswer, and attach must run before any load, because every subscriber calls back into the
 * fragment. New comments go through the image upload presenter, which posts once any images are
 * uploaded. Deletion runs the comment id through that same presenter's item request and, on
 * success, prunes the comment locally. detach unsubscribes each request and releases the helpers.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.comment.CommentDetailUseCase;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.model.AnswerAppData;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class AnswerDetailsPresenter {

    /**
     * Set in attach and dereferenced by every subscriber callback, so callbacks that arrive before
     * attach or after the reference is lost would fail.
     */
    private AnswerDetailsFragment answerView;

    @Inject
    TextTripleUseCase answerUseCase;
    @Inject
    CommentPageUseCase commentsUseCase;
    @Inject
    CommentRepliesUseCase hotCommentsUseCase;
    @Inject
    CommentDetailUseCase commentRepository;
    @Inject
    TextUseCase answerRepository;

    @Inject
    PagedCursorRequest followUseCase;
    @Inject
    IntStringRequest unfollowUseCase;
    @Inject
    PraisePresenter pageTracker;
    @Inject
    GrowGrassPresenter eventTracker;
    @Inject
    CollectionPresenter2 shareHelper;
    @Inject
    AccountManager userManager;
    @Inject
    ShareManager shareManager;
    @Inject
    ImageUploadPresenter3 uploadPresenter;

    /**
     * Filled by setArguments. A null answerId turns loadAnswer into a no-op, and type and sourceId
     * are only forwarded to the answer request.
     */
    private String answerId;
    private String answerType;
    private String sourceId;

    /**
     * Remembered when addComment starts and copied onto the new comment when the post succeeds. A
     * second addComment before the first finishes overwrites it, so the first comment would get
     * the later reply target.
     */
    private Comment replyComment;

    /**
     * The single mutable state shared by all subscribers and passed whole to the view. Lists and
     * the paging cursor accumulate here until reset.
     */
    private AnswerAppData answerState = new AnswerAppData();

    private ShareTextProvider shareCallback = new ShareTextProvider() {

        @Override
        public String getShareTitle(String channelKey, int channelIndex) {
            if (answerState != null && answerState.answer != null) {
                // Every channel except "weibo" gets the formatted title, with a missing question
                // or author replaced by an empty string. Weibo, or an answer that has not loaded,
                // yields null.
                if (!TextUtils.equals(channelKey, "weibo")) {
                    return answerView.getString(R.string.answer_wechat_share_title,
                            answerState.answer.question == null ? "" : answerState.answer.question.title,
                            answerState.answer.author == null ? "" : answerState.answer.author.name);
                }
            }
            return null;
        }

        @Override
        public String getShareSubTitle(String channelKey, int channelIndex) {
            // Null or empty descriptions fall back to the default share text, and longer ones are
            // cut to 100 characters. For example, a 150-character description returns its first
            // 100 characters.
            String desc = answerState.answer == null ? null : answerState.answer.description;
            if (TextUtils.isEmpty(desc)) {
                desc = answerView.getString(R.string.default_share_desc);
            } else if (desc.length() > 100) {
                desc = desc.substring(0, 100);
            }
            return desc;
        }
    };

    @Inject
    public AnswerDetailsPresenter() {

    }

    public void setArguments(String id, String type, String sourceId) {
        this.answerId = id;
        this.answerType = type;
        this.sourceId = sourceId;
    }

    public void attach(AnswerDetailsFragment view, RxBus rxBus) {
        this.answerView = view;
        pageTracker.setListener(view);
        eventTracker.setListener(view);
        eventTracker.setHost(view);

        shareHelper.attach(view.getContext(), rxBus, view);
        pageTracker.setToken(view.getPageId());
        eventTracker.bindParams(shareHelper);
    }

    public void loadAnswer() {
        if (answerId == null) {
            return;
        }
        // The answer request takes the id first and then the type and source together, and both
        // setters must run before subscribe.
        answerUseCase.setFirst(answerId);
        answerUseCase.setSecondAndThird(answerType, sourceId);
        answerUseCase.subscribe(new AnswerSubscriber());
    }

    public void loadHotComments() {
        hotCommentsUseCase.setArguments(ResourceType.ANSWER, answerId);
        hotCommentsUseCase.subscribe(new HotCommentsSubscriber());
    }

    /**
     * Requests the next 10 comments after the commentsEndId cursor, which CommentsPageSubscriber
     * advances after each page.
     */
    public void loadMoreComments() {
        commentsUseCase.setArguments(ResourceType.ANSWER, answerId, answerState.commentsEndId, 10);
        commentsUseCase.subscribe(new CommentsPageSubscriber());
    }

    /**
     * A failure goes to the fragment's load-error path. A success stores the answer and refreshes
     * the view with code 1.
     */
    private class AnswerSubscriber extends LoggingSubscriber<Answer> {
        @Override
        public void onError(Throwable e) {
            answerView.onLoadError(e);
        }

        @Override
        public void onNext(Answer answer) {
            onAnswerLoaded(answer);
        }

        public void onAnswerLoaded(Answer answer) {
            answerState.answer = answer;
            answerView.showAnswerData(answerState, 1);
        }
    }

    /**
     * Errors are ignored here, so the view is not told about a failed hot-comment load.
     */
    private class HotCommentsSubscriber extends LoggingSubscriber<Pagination<Comment>> {
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Pagination<Comment> commentPagination) {
            onHotCommentsLoaded(commentPagination);
        }

        public void onHotCommentsLoaded(Pagination<Comment> commentPagination) {
            if (commentPagination != null) {
                if (commentPagination.list != null) {
                    // The list is cleared before it is refilled so that a repeated load replaces
                    // the hot comments instead of duplicating them. A null list leaves the old
                    // entries in place.
                    answerState.hotComments.clear();
                    answerState.hotComments.addAll(commentPagination.list);
                }
            }
            // The view is notified with code 2 even when the pagination is null.
            answerView.showAnswerData(answerState, 2);
        }

    }

    private class CommentsPageSubscriber extends LoggingSubscriber<Pagination<Comment>> {
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Pagination<Comment> commentPagination) {
            onCommentsLoaded(commentPagination);
        }

        public void onCommentsLoaded(Pagination<Comment> commentPagination) {
            if (commentPagination != null) {
                if (commentPagination.list != null) {
                    answerState.comments.addAll(commentPagination.list);
                }
                // The cursor becomes the id of the last accumulated comment, or "0" when there are
                // none. After pages ending in comment "c20", the next loadMoreComments asks for
                // comments after "c20".
                answerState.commentsEndId = answerState.comments.size() == 0 ? "0" : answerState.comments
                        .get(answerState.comments.size() - 1).id;
                // hasNext is only updated when a page arrives, so a null pagination keeps the
                // previous value.
                answerState.commentsHasNext = commentPagination.hasNext;
            }
            answerView.showAnswerData(answerState, 3);
        }

    }

    public void addComment(String content, List<Image> images, Comment reply) {
        this.replyComment = reply;
        // Targets the post at this answer with resource type 35. The callback is set before the
        // upload starts so that both the immediate-post path and the after-upload path reach it.
        uploadPresenter.setTarget(answerId, 35);
        uploadPresenter.setUploadCallback(new AddCommentSubscriber());
        uploadPresenter.uploadImagesForComment(content, images, reply);
    }

    private class AddCommentSubscriber extends LoggingSubscriber<Comment> {
        @Override
        public void onError(Throwable e) {
            answerView.showErrorToast(e.getMessage());
        }

        @Override
        public void onNext(Comment comment) {
            onCommentAdded(comment);
        }

        /**
         * Requires answerState.answer to be loaded, since its socialStat is read. The new comment
         * is prepended at index 0 and the comment count goes up by one.
         */
        public void onCommentAdded(Comment comment) {
            comment.user = userManager.getCurrentUser();
            comment.replyComment = replyComment;
            answerState.comments.add(0, comment);
            if (answerState.answer.socialStat != null) {
                answerState.answer.socialStat.commentCount++;
            }
            answerView.onAnswerRefreshed(answerState);
        }

    }

    public void deleteComment(String commentId) {
        // The callback is registered before loadComment so that the request's result reaches this
        // comment's subscriber.
        uploadPresenter.setCommentCallback(new DeleteCommentSubscriber(commentId));
        uploadPresenter.loadComment(commentId);
    }

    private class DeleteCommentSubscriber extends LoggingSubscriber<Object> {
        private String commentId;

        DeleteCommentSubscriber(String commentId) {
            this.commentId = commentId;
        }

        @Override
        public void onError(Throwable e) {
            answerView.onMoreError(e);
        }

        /**
         * A success removes every local copy of the comment and then refreshes the view through
         * onMoreAnswers.
         */
        @Override
        public void onNext(Object o) {
            removeCommentLocally(commentId);
            answerView.onMoreAnswers(answerState);
        }

    }

    /**
     * Does nothing until the answer and its author are loaded. The author's followed flag picks
     * the request: follow when false, unfollow when true, each with type 1 and the author id.
     */
    public void toggleFollow() {
        if (answerState != null && answerState.answer != null && answerState.answer.author != null) {
            User author = answerState.answer.author;
            if (!author.followed) {
                followUseCase.update(1, author.id);
                followUseCase.subscribe(new FollowSubscriber(true));
            } else {
                unfollowUseCase.setTypeAndLabel(1, author.id);
                unfollowUseCase.subscribe(new FollowSubscriber(false));
            }
        }
    }

    /**
     * The flag given at creation picks the success toast and the state passed to updateAuthorView.
     * Errors show a toast only when their message is non-empty.
     */
    private class FollowSubscriber extends LoggingSubscriber<String> {
        private boolean follow;

        FollowSubscriber(boolean follow) {
            this.follow = follow;
        }

        @Override
        public void onError(Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }

        @Override
        public void onNext(String s) {
            onFollowSuccess(s);
        }

        public void onFollowSuccess(String s) {
            ToastManager.getInstance().show(follow ? R.string.toast_follow_success
                    : R.string.totast_cancel_follow_success);
            answerView.updateAuthorView(follow);
        }
    }

    public void addProduct(ProductHolder productFragment) {
        shareHelper.addProduct(productFragment);
    }

    public void reset() {
        answerState.reset();
    }

    public Answer getAnswer() {
        return answerState.answer;
    }

    /**
     * Both loops walk backwards so that removing by index does not skip the next element. Only
     * removals from the ordinary comments are counted: two ordinary copies lower commentCount by
     * 2, while hot-comment removals leave it unchanged.
     */
    private void removeCommentLocally(String commentId) {
        for (int i = answerState.hotComments.size() - 1; i >= 0; i--) {
            Comment comment = answerState.hotComments.get(i);
            if (comment.id != null && comment.id.equals(commentId)) {
                answerState.hotComments.remove(i);
            }
        }
        int count = 0;
        for (int i = answerState.comments.size() - 1; i >= 0; i--) {
            Comment comment = answerState.comments.get(i);
            if (comment.id != null && comment.id.equals(commentId)) {
                answerState.comments.remove(i);
                count++;
            }
        }
        if (answerState.answer.socialStat != null) {
            answerState.answer.socialStat.commentCount -= count;
        }
    }

    public void sendComment(String content, String replyId, String commentId) {
        // Passes resource type 35 and the loaded answer's id, or null before the answer arrives.
        eventTracker.growGrass(content, replyId, commentId, 35, answerState.answer != null ? answerState.answer.id : null);
    }

    public void submitReport(String key, String value) {
        eventTracker.removeGrass(key, value);
    }

    /**
     * Cancels every request this presenter started and releases the share, tracker and upload
     * helpers, so calls made afterwards would reuse torn-down collaborators.
     */
    public void detach() {
        pageTracker.clear();
        followUseCase.unsubscribe();
        unfollowUseCase.unsubscribe();
        answerUseCase.unsubscribe();
        hotCommentsUseCase.unsubscribe();
        commentsUseCase.unsubscribe();
        answerRepository.unsubscribe();
        shareManager.release();
        eventTracker.clear();
        shareHelper.clear();
        uploadPresenter.cancel();
    }

    public PraisePresenter getClickHandler() {
        return pageTracker;
    }
}
