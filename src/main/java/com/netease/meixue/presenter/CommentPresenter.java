/*
 * Loads, pages, adds and deletes the comments on one source and keeps them in a single AllComments
 * model that it hands to an attached CommentView. setSource must run first, since it supplies the
 * source arguments for both loads and the reply target. loadComments rebuilds the model and sets a
 * paging cursor from the last new comment; loadMoreComments appends after that cursor. Adding and
 * deleting go through the image-upload presenter and patch the model in place. Praise handling is
 * routed to a praise presenter that the view listens to, and detach clears or cancels each helper.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.entity.AllCommentsEntity;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.comment.AllCommentsUseCase;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.model.AllComments;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class CommentPresenter {

    @Inject
    CommentPageUseCase dataRepo;

    @Inject
    AllCommentsUseCase statsRepo;

    @Inject
    AccountManager appComponent;

    @Inject
    PraisePresenter praiseRepo;

    @Inject
    ImageUploadPresenter3 replyRepo;

    /**
     * The source fields are filled by setSource and sent with every load request.
     */
    private int sourceType;
    private String sourceId;
    private String sourceTag;
    private boolean hotOnly;

    /**
     * Paging cursor for new comments: "0" asks for the start, otherwise it holds the id of the
     * last new comment shown.
     */
    private String nextCursor = "0";

    /**
     * Built by LoadAllCommentsCallback. The more, add and delete callbacks modify it in place, so
     * a full load must finish before they run.
     */
    private AllComments comments;
    private CommentView view;
    /**
     * Kept so AddCommentCallback can attach it to the posted comment, since the upload callback
     * receives only the new comment.
     */
    private Comment replyTo;

    @Inject
    public CommentPresenter() {
    }

    /**
     * Also points the reply presenter at the same source, so later comments are posted there.
     */
    public void setSource(int sourceType, String sourceId, String sourceTag, boolean hotOnly) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.sourceTag = sourceTag;
        this.hotOnly = hotOnly;

        replyRepo.setTarget(sourceId, sourceType);
    }

    /**
     * The view also acts as the praise listener, and its page id becomes the praise token.
     */
    public void attachView(CommentView view) {
        this.view = view;
        praiseRepo.setListener(view);
        praiseRepo.setToken(view.getPageId());
    }

    /**
     * Resets the cursor to "0" and asks for 20 comments, together with the source tag and the
     * hot-only flag.
     */
    public void loadComments() {
        nextCursor = "0";
        statsRepo.setArguments(sourceType, sourceId, nextCursor, 20, sourceTag, hotOnly);
        statsRepo.subscribe(new LoadAllCommentsCallback());
    }

    /**
     * Continues from the current cursor in pages of 20; the result is appended to the model's new
     * comments.
     */
    public void loadMoreComments() {
        dataRepo.setArguments(sourceType, sourceId, nextCursor, 20);
        dataRepo.subscribe(new LoadMoreCommentsCallback());
    }

    /**
     * The upload callback must be set before uploading starts so the result reaches
     * AddCommentCallback.
     */
    public void addComment(String content, List<Image> images, Comment replyTo) {
        this.replyTo = replyTo;
        replyRepo.setUploadCallback(new AddCommentCallback());
        replyRepo.uploadImagesForComment(content, images, replyTo);
    }

    /**
     * Registers a delete callback bound to this id, then passes the id to the reply presenter.
     */
    public void deleteComment(String id) {
        replyRepo.setCommentCallback(new DeleteCommentCallback(id));
        replyRepo.loadComment(id);
    }

    /**
     * True when the model has a source, a current comment, or at least one hot or new comment.
     */
    public boolean hasComments() {
        return comments != null && (comments.mCommentsSource != null || comments.mCurrentComment != null ||
                ((comments.mNewComments != null && comments.mNewComments.size() > 0) || (comments.mHotComments != null && comments.mHotComments.size() > 0)));
    }

    public PraisePresenter getPraiseRepository() {
        return praiseRepo;
    }

    public void startPraise() {
        praiseRepo.start();
    }

    public void stopPraise() {
        praiseRepo.stop();
    }

    /**
     * Clears praise state, stops both loads and cancels any pending upload or delete.
     */
    public void detach() {
        praiseRepo.clear();
        dataRepo.unsubscribe();
        statsRepo.unsubscribe();
        replyRepo.cancel();
    }

    public interface CommentView extends BaseClickPresenter.ClickListener<PraiseSummary> {

        void showHotComments(AllComments hotComments);
        void showMoreComments(AllComments comments);
        void showComments(AllComments comments);
        void showNewComment(AllComments comments, Comment comment);
        void showToast(String message);
        void showError(Throwable e);
        String getPageId();
    }

    /**
     * Replaces the whole model. The lists start empty and the count starts at 0, so a null
     * response still yields an empty model.
     */
    class LoadAllCommentsCallback extends LoggingSubscriber<AllCommentsEntity> {

        @Override
        public void onNext(AllCommentsEntity allComments) {
            comments = new AllComments();
            comments.mHotComments = new LinkedList<>();
            comments.mNewComments = new LinkedList<>();
            comments.mTotalCommentCount = 0;

            if (null != allComments) {
                comments.mCommentsSource = allComments.mCommentsSource;
                comments.mCurrentComment = allComments.mCurrentComment;

                comments.isNewCommentsHasNext= false;

                Pagination<Comment> tmpHotComments = allComments.mHotComments;
                if (null != tmpHotComments) {
                    comments.mHotComments = tmpHotComments.list;
                }

                Pagination<Comment> tmpNewComments = allComments.mNewComments;
                // New comments are taken only when the page is non-empty; otherwise the cursor
                // keeps the "0" set by loadComments.
                if (null != tmpNewComments && tmpNewComments.list != null && tmpNewComments.list.size() != 0) {
                    nextCursor = tmpNewComments.list.get(tmpNewComments.list.size() - 1).id;
                    comments.isNewCommentsHasNext = tmpNewComments.hasNext;
                    comments.mNewComments = tmpNewComments.list;
                    comments.mTotalCommentCount = tmpNewComments.total;
                }
            }

            view.showHotComments(comments);

            // After the view is updated, each error the use case has collected is reported on its
            // own.
            if (statsRepo.getErrors() != null) {
                for (Throwable throwable : statsRepo.getErrors()) {
                    view.showError(throwable);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }

    class LoadMoreCommentsCallback extends LoggingSubscriber<Pagination<Comment>> {

        @Override
        public void onNext(Pagination<Comment> more) {
            // An empty page leaves the model alone but still refreshes the view. Otherwise the
            // cursor moves on and the total is replaced by the server's figure.
            if (null != more && more.list != null && more.list.size() != 0 ) {
                nextCursor = more.list.get(more.list.size() - 1).id;

                comments.mNewComments.addAll(more.list);
                comments.isNewCommentsHasNext = more.hasNext;
                comments.mTotalCommentCount = more.total;
            }
            view.showMoreComments(comments);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }

    class AddCommentCallback extends LoggingSubscriber<Comment> {

        @Override
        public void onNext(Comment commentEntity) {
            // The posted comment gets the reply target and the current user locally, is put first
            // among new comments, and raises the total by one.
            commentEntity.replyComment = replyTo;
            commentEntity.user = appComponent.getCurrentUser();
            comments.mNewComments.add(0, commentEntity);
            comments.mTotalCommentCount ++;
            view.showNewComment(comments, commentEntity);
        }

        @Override
        public void onError(Throwable e) {
            view.showToast(e.getMessage());
            view.showError(e);
        }
    }

    class DeleteCommentCallback extends LoggingSubscriber<Object> {
        private String commentId;

        public DeleteCommentCallback(String commentId) {
            super();
            this.commentId = commentId;
        }

        @Override
        public void onNext(Object o) {
            // With no id, nothing is removed and the view just redraws.
            if (TextUtils.isEmpty(commentId)) {
                view.showComments(comments);
                return;
            }

            List<Comment> hotComments = comments.mHotComments;
            List<Comment> newComments = comments.mNewComments;

            // Each list is scanned from the end and loses at most one match. Only removal from the
            // new comments lowers the total.
            for (int i = hotComments.size() - 1; i >= 0; i--) {
                if (commentId.equals(hotComments.get(i).id)) {
                    hotComments.remove(i);
                    break;
                }
            }
            for (int i = newComments.size() - 1; i >= 0; i--) {
                if (commentId.equals(newComments.get(i).id)) {
                    newComments.remove(i);
                    comments.mTotalCommentCount --;
                    break;
                }
            }

            // The paging cursor follows the last remaining new comment.
            if (null != newComments && newComments.size() > 0) {
                nextCursor = newComments.get(newComments.size() - 1).id;
            } else {
                // No new comments left, so the next page request starts again from "0".
                nextCursor = "0";
            }
            view.showComments(comments);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }
}
